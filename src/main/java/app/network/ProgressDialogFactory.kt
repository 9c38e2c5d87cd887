/*
 * Builds a non-cancellable dialog that shows the progress layout over a transparent window
 * background. Each call returns a new, unshown Dialog that the caller must show and dismiss.
 */
package app.network

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.tt.tosport.R

internal object ProgressDialogFactory {
    fun progressDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(
            LayoutInflater.from(context).inflate(
                R.layout.layout_progress_dialog, null
            )
        )
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
