/*
 * Receives failures of the announcement request and does nothing with them, so the requester's
 * callback is never called on error.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AnnouncementErrorListener implements Response.ErrorListener {
    public AnnouncementErrorListener(AnnouncementRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
