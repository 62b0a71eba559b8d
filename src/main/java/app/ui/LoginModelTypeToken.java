package app.ui;

import com.belradex.hotcomic.Model.LoginModel;

/**
 * A TypeToken for deserializing a LoginModel in the LoginResponseHandler.
 */
public class LoginModelTypeToken extends com.google.gson.reflect.TypeToken<LoginModel> {
    
    /**
     * Constructs a new LoginModelTypeToken object.
     * 
     * @param handler the LoginResponseHandler that uses this token
     */
    public LoginModelTypeToken(LoginResponseHandler handler)
    {
    	// Call the parent class's constructor
        super();
    }
}
