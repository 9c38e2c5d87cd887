/*
 * Builds a non-cancelable Dialog from layout_progress_dialog with a transparent window background,
 * so only the layout's content shows; callers must dismiss it themselves.
 */
package com.tt.tosport.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.tt.tosport.R

class ProgressDialog {
    companion object {
        fun progressDialog(context: Context): Dialog {
            val dialog = Dialog(context)
            dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null))
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }
    }
}
