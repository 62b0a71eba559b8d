package app.ui;

import android.content.DialogInterface;

import com.belradex.hotcomic.activities.FilterSearchActivity;

/**
* Dismisses the current dialog.
*/
public class CancelDialogListener implements DialogInterface.OnClickListener {
    
    // Constructor takes an instance of the FilterSearchActivity class.
    public CancelDialogListener(FilterSearchActivity activity) {}

    // Dismisses the current dialog when the user clicks on it.
    @Override public void onClick(DialogInterface dialog, int which) {
        // This dismisses the dialog for any button; the activity argument is ignored.
        dialog.dismiss();
    }
};
