// Stand-in for the in-app update library's InAppUpdateManager (eu.dkaratzas.android.inapp.update): there is no
// store here, so a check finds no update and the app carries on.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public class InAppUpdateManager {
    public static InAppUpdateManager i_3;

    public boolean e;
    public i.a.a.a.a.a d_3;

    public InAppUpdateManager(Activity activity, int requestCode) {
    }

    public void j() {
    }
}
