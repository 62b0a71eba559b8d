// Stand-in for the Firebase Realtime Database client (com.google.firebase.database), with only the members
// the app calls: a node is read as JSON from the backend stand-in at System.getProperty("hotcomic.api.url")
// + "<node>.json", on a background thread, and delivered to listeners on the main looper.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    boolean persistenceEnabled;
    /** With persistence on, the last value read of each node, delivered when a later read fails. */
    final Map<String, String> cache = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        // Allowed at any time here; the Firebase client throws once the instance is in use.
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
