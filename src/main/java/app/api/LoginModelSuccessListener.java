/*
 * Reads the "user" object of a reply into a LoginModel with Gson and passes it to the callback of
 * the MeRequestTask that owns this listener.
 */
package app.api;

import com.belradex.hotcomic.Model.LoginModel;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoginModelSuccessListener implements Response.Listener<JSONObject> {
    public final MeRequestTask task;

    public LoginModelSuccessListener(MeRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject user = response.optJSONObject("user");
        // A reply with no "user" object ends here, and the task's callback is not called.
        if (user == null) return;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields of the user are read with this pattern: date, a space, then 24-hour time.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonBuilder.create();
        Type loginType = new LoginModelTypeToken(this).getType();
        // Only the "user" object is parsed, turned back into text for Gson, so fields beside it in
        // the reply are dropped.
        LoginModel loginModel = gson.fromJson(user.toString(), loginType);
        task.callback.onSuccess(loginModel);
    }
}
