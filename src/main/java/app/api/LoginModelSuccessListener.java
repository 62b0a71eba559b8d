package app.api;

import com.belradex.hotcomic.Model.LoginModel;

import g.a.b.q;
import g.k.e.k_2;
import g.k.e.l_2;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoginModelSuccessListener implements q.b<JSONObject> {
    public final MeRequestTask task;

    public LoginModelSuccessListener(MeRequestTask task) {
        this.task = task;
    }

    @Override
    public void a(JSONObject response) {
        JSONObject user = response.optJSONObject("user");
        l_2 gsonBuilder = new l_2();
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        k_2 gson = gsonBuilder.a();
        Type loginType = new LoginModelTypeToken(this).b;
        LoginModel loginModel = (LoginModel) gson.e(user.toString(), loginType);
        task.callback.onSuccess(loginModel);
    }
}
