/*
 * Background thread that waits two seconds, then starts the login screen from the owner's activity
 * and finishes that activity. An interrupt during the wait skips the navigation entirely and only
 * prints the stack trace.
 */
package app.ui;

import android.content.Intent;

import com.belradex.hotcomic.activities.LoginActivity;
import com.belradex.hotcomic.activities.SplashLoginCallback;

public class SplashToLoginThread  extends Thread{
    public final SplashLoginCallback owner;

    public SplashToLoginThread(SplashLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            sleep(2000);
            Intent intent = new Intent(owner.activity, LoginActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
