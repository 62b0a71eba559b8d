/*
 * Stores the token under access_token in the private "share" preferences; commit writes the change
 * before the method returns.
 */
package app.session;

import android.content.Context;

/**
 * Keeps the access token in the preferences that ApiClient.buildAuthUrl reads.
 */
public class SessionManager {
    public static void saveAccessToken(Context context, String accessToken) {
        context.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putString("access_token", accessToken).commit();
    }
}
