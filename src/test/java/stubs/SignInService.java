// Stand-in for the Google sign-in service (play-services-auth's sign-in screen): answers the sign-in intent an
// activity has started for a result with a signed-in account for the given email, as that screen would.
package stubs;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

public class SignInService {
    public static boolean answer(Activity activity, String email) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            return false;
        }
        Intent result = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return true;
    }
}
