/*
 * Passes a dialog's cancel event to an optional ResultCallback as ApiResponse.CANCEL; with a null
 * callback, cancelling does nothing.
 */
package app.ui.dialog

import android.content.DialogInterface
import app.db.dao.ResultCallback
import app.ui.dialog.model.ApiResponse

class DialogCancelListener (val callback: ResultCallback?) : DialogInterface.OnCancelListener  {

    override fun onCancel(di: DialogInterface?) {
        callback?.onResult(ApiResponse.CANCEL)
    }
}
