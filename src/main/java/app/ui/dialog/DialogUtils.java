/*
 * A single static helper builds an AlertDialog on the given context with the message and two
 * buttons, then shows it. Each button reports its own ApiResponse value through the callback. The
 * context must be able to host a dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.db.dao.ResultCallback;
import app.ui.dialog.model.ApiResponse;

/**
 * Shows a message with Cancel and Retry and reports the answer through the callback. Cancelling
 * the dialog any other way reports CANCEL too.
 */
public class DialogUtils {
    public enum ButtonType {
        /**
         * The only value; showDialog always builds the Cancel and Retry buttons.
         */
        CANCEL_RETRY
    }

    public static void showDialog(Context context, String message, ButtonType buttonType,
                                  final ResultCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(ApiResponse.CANCEL);
                    }
                })
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(ApiResponse.RETRY);
                    }
                })
                .setOnCancelListener(new DialogCancelListener(callback))
                .show();
    }
}
