/*
 * Volley failure listener for an admin request; it keeps nothing from the task and acts on no
 * error.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AdminRequestErrorListener implements Response.ErrorListener {
    public AdminRequestErrorListener(SendAdminRequestTask task) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
