/*
 * User API client whose setup is ApiClient's shared context and queue.
 */
package app.api;

import android.content.Context;

public class UserService extends ApiClient {
    public UserService(Context context) {
        super(context);
    }
}
