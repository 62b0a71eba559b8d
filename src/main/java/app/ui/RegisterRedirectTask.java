package app.ui;

import android.content.Intent;

import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.RegisterActivity;

/**
* A task that redirects the user to the main activity after successful registration.
*/
public class RegisterRedirectTask implements Runnable {
  /**
   * The task holds the activity until the delayed post runs.
   */
  public final RegisterActivity activity;

  /**
  * Constructs a new RegisterRedirectTask.
  *
  * @param activity The activity that owns this task.
  */
  public RegisterRedirectTask(RegisterActivity activity) {
    this.activity = activity;
  }

  /**
  * Redirects the user to the main activity.
  */
  @Override public void run() {
    Intent mainActivity = new Intent(activity, MainActivity.class);
    activity.startActivity(mainActivity);
    // Finishing removes the register screen, so pressing back from MainActivity does not return to
    // it.
    activity.finish();
  }
}
