// Stand-in for the Criteo publisher SDK's event-sending task (the code names it com.criteo.publisher.a0.a):
// one run sends one event; here it is recorded in sentEvents, and nothing leaves the machine.
package com.criteo.publisher.a0;

import android.content.Context;
import android.os.AsyncTask;

import com.criteo.publisher.d0.b;
import com.criteo.publisher.d0.d;
import com.criteo.publisher.model.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a extends AsyncTask<String, Void, Void> {
    public static final List<String> sentEvents = Collections.synchronizedList(new ArrayList<>());

    public a(Context context, d listener, b config, f_2 sdkInfo, u deviceInfo,
            com.criteo.publisher.b0.a consentSettings) {
    }

    @Override
    protected Void doInBackground(String... eventNames) {
        sentEvents.add(eventNames[0]);
        return null;
    }
}
