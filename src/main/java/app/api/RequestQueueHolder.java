package app.api;

import android.content.Context;

/**
 * One holder per process; getInstance is synchronized, so concurrent first calls still create only
 * one instance.
 */
public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public g.a.b.p_2 requestQueue;
    public static Context appContext;

    public RequestQueueHolder(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Once the instance exists, later context arguments are ignored.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    private g.a.b.p_2 getRequestQueue() {
        if (requestQueue == null) {
            g.a.b.x.b network = new g.a.b.x.b(new g.a.b.x.f_2());
            // The application context keeps the cache from holding on to an Activity.
            g.a.b.x.l_2 cacheSource = new g.a.b.x.l_2(
                    appContext.getApplicationContext()
            );

            g.a.b.x.d cache = new g.a.b.x.d(
                    cacheSource
            );
            requestQueue = new g.a.b.p_2(cache, network);

            // Stop any running dispatchers, then start fresh ones
            g.a.b.d cacheDispatcher = requestQueue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.e = true;
                cacheDispatcher.interrupt();
            }
            // Old threads are interrupted before replacements start, so the two sets never run at
            // once.
            for (g.a.b.j_2 dispatcher : requestQueue.h) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }
            (requestQueue.i = new g.a.b.d(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
            // One new dispatcher is started per slot, so the array length sets the thread count.
            for (int i = 0; i < requestQueue.h.length; i++) {
                g.a.b.j_2 dispatcher = new g.a.b.j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                requestQueue.h[i] = dispatcher;
                dispatcher.start();
            }
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(g.a.b.o_2<T> request) {
        g.a.b.p_2 queue = this.requestQueue;

        // Every request added here gets these same settings, replacing any it already carried.
        request.k = new g.a.b.f_2(
                15000,
                0,
                1.0F
        );

        request.h = queue;
        // Any other code touching queue.b must hold this same lock.
        synchronized (queue.b) {
            queue.b.add(request);
        }
        request.g_4 = queue.a.incrementAndGet();
        request.a("add-to-queue");
        queue.a(request, 0);
        if (!request.i) {
            queue.d.add(request);
        } else {
            queue.c.add(request);
        }
    }
}
