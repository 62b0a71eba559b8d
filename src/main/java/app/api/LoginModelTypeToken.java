/*
 * Subclassing Gson's TypeToken captures LoginModel as the type that LoginModelSuccessListener asks
 * Gson to build.
 */
package app.api;

import com.belradex.hotcomic.Model.LoginModel;

public class LoginModelTypeToken extends com.google.gson.reflect.TypeToken<LoginModel> {
    public LoginModelTypeToken(LoginModelSuccessListener listener) {
    }
}
