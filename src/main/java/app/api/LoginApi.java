package app.api;

import android.content.Context;

import app.db.dao.ResponseCallback;

import g.a.b.q;
import g.a.b.u;
import g.a.b.x.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi extends ApiClient {
    public final Context context2;

    public LoginApi(Context context) {
        super(context);
        this.context2 = context;
    }

    public void loginByEmail(String email, final ResponseCallback<JSONObject> callback) {
        String loginUrl = buildUrl("login");
        try {
            JSONObject loginRequestBody = new JSONObject();
            loginRequestBody.put("email", email);

            queueHolder.a(
                    new g_2(
                            1,
                            loginUrl,
                            loginRequestBody,
                            new q.b<JSONObject>() {
                                @Override
                                public void a(JSONObject response) {
                                    JSONObject user = response.optJSONObject("user");
                                    if (user != null) {
                                        callback.onSuccess(response);
                                    } else {
                                        callback.onSuccess(null);
                                    }
                                }
                            },
                            new q.a() {
                                @Override
                                public void a(u error) {
                                    // No-op
                                }
                            }
                    )
            );
        } catch (JSONException ignored) {

        }
    }
}
