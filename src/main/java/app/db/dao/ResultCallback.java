/*
 * A callback that receives a finished ApiResponse through its single onResult method.
 */
package app.db.dao;

import app.ui.dialog.model.ApiResponse;

public interface ResultCallback {
    public void onResult(ApiResponse result);
}
