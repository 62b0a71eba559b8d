/*
 * An announcement client that adds nothing to ApiClient; AnnouncementRequester uses its
 * buildAuthUrl and queueHolder.
 */
package app.api;

import android.content.Context;

public class AnnouncementApi extends ApiClient {

    public AnnouncementApi(Context context) {
        super(context);
    }
}
