// Stand-in for the Criteo publisher SDK's dependency provider (the code names it com.criteo.publisher.l_2):
// c() is the shared instance, X() the executor its tasks run on.
package com.criteo.publisher;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class l_2 {
    private static final l_2 instance = new l_2();

    public static l_2 c() {
        return instance;
    }

    public Executor X() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
