package app.profile

import android.content.Intent
import android.net.Uri
import com.tt.tosport.listener.ConfirmationClickListener
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.profile.AboutActivity

/**
 * The update dialog's actions on the About screen: confirming opens the release's download link
 * (when something can open it); closing only dismisses.
 */
class UpdateDialogCallback(
    private val appUpdate: AppUpdate.AppUpdateInfo,
    private val activity: AboutActivity
) : ConfirmationClickListener {
    override fun onConfirmClick(i: Int) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.downloadLink))
        // Without this check, startActivity throws ActivityNotFoundException when no app can view
        // the link.
        if (browserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(browserIntent)
        }
    }

    override fun onCancelClick(i: Int) {
    }
}
