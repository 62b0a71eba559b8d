/*
 * A generic result callback used by the API requesters. onSuccess must be implemented, while
 * onError is optional.
 */
package app.db.dao;

import com.android.volley.VolleyError;

public interface ResponseCallback<T> {
    public void onSuccess(T result);

    /** The request failed; a callback that waits for the answer overrides this. */
    public default void onError(VolleyError error) {
    }
}
