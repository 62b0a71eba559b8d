// Stand-in for the Google sign-in service (play-services-auth's sign-in screen): answers the sign-in intent an
// activity has started for a result with a signed-in account for the given email and name, as that screen would:
// a stable account id for the email, the granted scopes of the request's sign-in options and, when they ask for one,
// an ID token issued for their web client id (unsigned: no Google key here). No photo, so the account's is null.
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

import static org.robolectric.Shadows.shadowOf;

public class SignInService {
    public static boolean answer(Activity activity, String email, String name) {
        // Answers whichever activity was started for a result next, with no account picker or
        // consent step, and always with RESULT_OK, whereas the real sign-in screen can also end
        // cancelled or with an error status.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            return false;
        }
        Bundle config = request.intent.getBundleExtra("config");
        config.setClassLoader(SignInConfiguration.class.getClassLoader());
        GoogleSignInOptions options = ((SignInConfiguration) config.getParcelable("config")).zba();
        String id = accountId(email);
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String idToken = options.isIdTokenRequested() ? idToken(options.getServerClientId(), id, email, name, expires) : null;
        // the library's factory: id, ID token, email, display name, given and family name, photo, expiry,
        // obfuscated identifier, granted scopes
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, email, name, null, null, null, expires, id,
                new HashSet<>(options.getScopes()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        return true;
    }

    /** A 21-digit id that stays the same for an email, as an account's id does. */
    private static String accountId(String email) {
        try {
            // Google assigns account ids itself, but here the id is a hash of the lowercased
            // email, so a different email always gives a different id.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            return "1" + String.format("%020d", new BigInteger(1, digest).mod(BigInteger.TEN.pow(20)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An ID token in the JWT form (header.claims.signature) for the web client id; its signature is empty. */
    private static String idToken(String clientId, String id, String email, String name, long expires) {
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", clientId)
                    .put("azp", clientId).put("sub", id).put("email", email).put("email_verified", true)
                    .put("name", name).put("iat", expires - 3600).put("exp", expires);
            return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
