/*
 * On long press, copies the email text to the clipboard under the label "label" and shows the
 * copy-success message. Returning true consumes the press, so no click follows.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.ui.profile.AboutActivity

class EmailLongClickListener(private val activity: AboutActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val text = activity.binding.tvEmail.getText().toString()
        val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        activity.handleErrorMessage(null, activity.getString(R.string.copy_success))
        return true
    }
}
