package app.ui;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.activities.SplashLoginCallback;

/**
* A TypeToken representing a LoginModel object.
*/
public class SplashUserTypeToken extends com.google.gson.reflect.TypeToken<LoginModel> {
  
  /**
  * Initializes a new SplashUserTypeToken object.
  * 
  * @param wrapper The object that uses this token.
  */
  public SplashUserTypeToken(SplashLoginCallback wrapper) {
    // Call the parent class's constructor
    super();
  }
}
