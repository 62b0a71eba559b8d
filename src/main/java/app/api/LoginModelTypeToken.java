package app.api;

import com.belradex.hotcomic.Model.LoginModel;

public class LoginModelTypeToken extends g.k.e.e0.a<LoginModel> {
    public LoginModelTypeToken(LoginModelSuccessListener listener) {
    }
}
