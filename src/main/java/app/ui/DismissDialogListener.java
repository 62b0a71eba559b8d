package app.ui;

import android.content.DialogInterface;

import com.belradex.hotcomic.activities.FilterSearchActivity;

/**
 * An onClick listener for a dialog that just dismisses the dialog when clicked.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    
    /**
     * Constructs a new DismissDialogListener.
     *
     * @param activity The activity that owns the dialog.
     */
    public DismissDialogListener(FilterSearchActivity activity) {
    }

    /**
     * Dismisses the dialog.
     *
     * @param dialog The dialog to dismiss.
     * @param which  The button that was clicked.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        // This dismisses the dialog for any button; the activity passed to the constructor is not
        // kept.
        dialog.dismiss();
    }
}
