package app.ui.dialog

import android.content.DialogInterface
import app.db.dao.ResultCallback

class DialogCancelListener (val callback: ResultCallback?) : DialogInterface.OnCancelListener  {

    override fun onCancel(di: DialogInterface?) {
        // Reports a cancel as CANCEL; does nothing when no callback was given.
        callback?.onResult(AppDialog.ApiResponse.CANCEL)
    }
}
