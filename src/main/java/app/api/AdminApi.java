/*
 * Gives the admin request task an ApiClient whose setup is ApiClient's own.
 */
package app.api;

import android.content.Context;

public class AdminApi extends ApiClient {
    public AdminApi(Context context) {
        super(context);
    }
}
