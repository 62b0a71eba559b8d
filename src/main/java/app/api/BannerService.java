/*
 * Banner API client whose setup is entirely ApiClient's context and queue.
 */
package app.api;

import android.content.Context;

public class BannerService extends ApiClient {
    public BannerService(Context context) {
        super(context);
    }
}
