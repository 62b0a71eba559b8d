/*
 * Keeps one Volley request queue per process, built on the first getInstance call with a disk
 * cache in the app cache directory's volley folder and an HttpURLConnection network stack.
 * ApiClient fetches the holder in its constructor, and requests enter through addToRequestQueue,
 * which sets their timeout and retry policy first.
 */
package app.api;

import android.content.Context;

public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public com.android.volley.RequestQueue requestQueue;
    public static Context appContext;

    public RequestQueueHolder(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Only the first caller's context is used; synchronized keeps concurrent first calls from
     * making two holders.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    private com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack());
            java.io.File cacheSource = new java.io.File(
                    appContext.getApplicationContext().getCacheDir(), "volley"
            );

            com.android.volley.toolbox.DiskBasedCache cache = new com.android.volley.toolbox.DiskBasedCache(
                    cacheSource
            );
            requestQueue = new com.android.volley.RequestQueue(cache, network);

            // Stop any running dispatchers, then start fresh ones
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> request) {
        // A 15000 ms timeout and zero retries mean one attempt per request; the backoff multiplier
        // applies only between retries.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                15000,
                0,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        requestQueue.add(request);
    }
}
