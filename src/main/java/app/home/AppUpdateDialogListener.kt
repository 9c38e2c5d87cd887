/*
 * Handles the optional-update dialog's buttons: for request code 1 either button stores the shown
 * date under "app_update_date", which holds the dialog back for the rest of that day, and confirm
 * also opens downloadLink.
 */
package app.home

import android.content.Intent
import android.net.Uri
import com.tt.tosport.listener.ConfirmationClickListener
import app.network.ReviewStore
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity

class AppUpdateDialogListener(
    private val activity: FirstLaunchLeagueActivity,
    private val currentDate: String,
    private val appUpdate: AppUpdate.AppUpdate_2
) : ConfirmationClickListener {
    override fun onConfirmClick(requestCode: Int) {
        if (requestCode == 1) {
            ReviewStore.getInstance(activity).put("app_update_date", currentDate)
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.downloadLink))
        // Skipped when no installed app handles the link, which would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun onCancelClick(requestCode: Int) {
        if (requestCode == 1) {
            ReviewStore.getInstance(activity).put("app_update_date", currentDate)
        }
    }
}
