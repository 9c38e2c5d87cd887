package com.tt.tosport.ui.messages

import android.app.Dialog
import android.content.Context
import com.tt.tosport.util.ProgressDialog

/** The support chat's loading dialog while its history loads; the caller dismisses it. */
object Loading {
    fun show(context: Context, cancelable: Boolean): Dialog =
        ProgressDialog.progressDialog(context).apply {
            // When false, the back key cannot close it; only the caller's dismiss does.
            setCancelable(cancelable)
            show()
        }
}
