// Stand-in for com.google.firebase.database.DatabaseReference (see FirebaseDatabase): reads its node from
// the backend stand-in on a background thread and reports to the listener on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The node never changes through this client, so the listener gets its one current value. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json;
            try (InputStream in = new URL(System.getProperty("hotcomic.api.url") + path + ".json").openStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                synchronized (database) {
                    if (database.persistenceEnabled) database.cache.put(path, json);
                }
            } catch (Exception e) {
                synchronized (database) {
                    json = database.persistenceEnabled ? database.cache.get(path) : null;
                }
                if (json == null) {
                    // With nothing cached, a failed read is reported as cancelled; the Firebase
                    // client instead waits for a connection and cancels only a read the server
                    // refuses.
                    main.post(() -> listener.onCancelled(new DatabaseError(String.valueOf(e.getMessage()))));
                    return;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(JsonParser.parseString(json));
            main.post(() -> listener.onDataChange(snapshot));
        }, "database-read").start();
    }
}
