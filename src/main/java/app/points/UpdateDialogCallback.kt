/*
 * Receives the button clicks of the optional update dialog. When i is 1, either button stores
 * today's date under "app_update_date". AppUpdateCollector reads that key and shows only the
 * announcement for the rest of the day.
 */
package app.points

import android.content.Intent
import android.net.Uri
import com.tt.tosport.listener.ConfirmationClickListener
import app.network.ReviewStore
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.MainActivity

// Handle the two actions from the in-app update dialog.
class UpdateDialogCallback(
    private val activity: MainActivity,
    private val currDate: String,
    private val result: AppUpdate.Result,
    private val appUpdate: AppUpdate.AppUpdateInfo
) : ConfirmationClickListener {

    override fun onConfirmClick(i: Int) {
        if (i == 1) {
            ReviewStore.getInstance(activity).put("app_update_date", currDate)
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.downloadLink))
        // If no activity can handle the link, confirm does nothing beyond the optional date write.
        if (browserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(browserIntent)
        }
    }

    override fun onCancelClick(i: Int) {
        if (i == 1) {
            ReviewStore.getInstance(activity).put("app_update_date", currDate)
        }
        // Only cancel moves on to the announcement; confirm does not show it.
        MainActivity.showAnnouncement(activity, result.announcement)
    }
}
