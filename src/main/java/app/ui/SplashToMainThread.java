/*
 * After a 2000 ms sleep, starts the main screen from the owner's activity and finishes that
 * activity. An interrupt during the sleep skips both steps and only prints the stack trace.
 */
package app.ui;

import android.content.Intent;

import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.SplashLoginCallback;

public class SplashToMainThread  extends Thread{
    public final SplashLoginCallback owner;

    public SplashToMainThread(SplashLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            sleep(2000);
            owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
            owner.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
