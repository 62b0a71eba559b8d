/*
 * Mutable box for the caller's callback, read by both comic listeners.
 */
package app.api;

import app.db.dao.ResponseCallback;

public class ComicCallbackHolder {
    ResponseCallback callback;
}
