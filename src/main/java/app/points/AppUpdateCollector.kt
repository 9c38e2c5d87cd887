/*
 * Turns the update config JSON into a dialog choice on the main activity. Each emitted string is
 * parsed into AppUpdate.Result, and its status picks one path: announcement only (0), record the
 * version then announce (1), an optional update dialog (2), or a forced update dialog (3). Status
 * 2 reads the skip date that UpdateDialogCallback writes to ReviewStore. The shared hasLoadedAd
 * flag is set after each emission, so a later emission with status 2 only announces. A null
 * appUpdate or any other status shows nothing.
 */
package app.points

import app.util2.JsonRequestHelper
import app.network.AppConfig
import app.network.ReviewStore
import com.tt.tosport.R
import com.tt.tosport.dialog.UpdateForceNotificationDialog
import com.tt.tosport.dialog.UpdateNotificationDialog
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.temporal.ChronoUnit

// Collect app update config and either show optional, forced, or announcement dialogs.
class AppUpdateCollector(private val activity: MainActivity) : FlowCollector<String> {
    override suspend fun emit(JSONArray: String) {
        val result = JsonRequestHelper.fromJson<AppUpdate.Result>(AppUpdate.Result::class.java, JSONArray)
        // When isNotFirstLaunch is set, the status is ignored and only the announcement is shown.
        if (!activity.isNotFirstLaunch) {
            val appUpdate = result.appUpdate
            if (appUpdate != null) {
                when (appUpdate.status) {
                    0 -> MainActivity.showAnnouncement(activity, result.announcement)
                    1 -> {
                        // Statuses 1, 2 and 3 store the response version through
                        // AppConfig.setCurrentToken. Status 0 does not.
                        AppConfig.setCurrentToken(appUpdate.version)
                        MainActivity.showAnnouncement(activity, result.announcement)
                    }
                    2 -> {
                        val currDate = LocalDate.now().format(activity.dateFormatter)
                        val lastSkip = ReviewStore.getInstance(activity).get("app_update_date")

                        // A blank value means no skip was recorded, so the dialog goes ahead.
                        if (!lastSkip.isBlank()) {

                            // abs makes the order of the two dates irrelevant. A skip dated today
                            // gives 0 and only announces. Yesterday gives 1 and shows the dialog
                            // again.
                            val days = Math.abs(ChronoUnit.DAYS.between(
                                LocalDate.parse(lastSkip, activity.dateFormatter),
                                LocalDate.parse(currDate, activity.dateFormatter)
                            )).toInt()
                            if (days <= 0) {
                                MainActivity.showAnnouncement(activity, result.announcement)
                                // Returning here leaves hasLoadedAd unchanged, unlike every other
                                // path through emit.
                                return
                            }
                        }
                        AppConfig.setCurrentToken(appUpdate.version)
                        if (!activity.hasLoadedAd) {
                            val fm = activity.supportFragmentManager
                            // DialogFragment.show commits a transaction, and that throws once
                            // state is saved. In that case nothing is shown, not even the
                            // announcement.
                            if (!fm.isStateSaved) {
                                val content = activity.getString(
                                    R.string.s_home_update_version_name, appUpdate.version
                                )
                                val dialog = UpdateNotificationDialog.newInstance(content,
                                    appUpdate.updateDetail, true, UpdateDialogCallback(activity, currDate, result, appUpdate))
                                // Non-cancelable, so the dialog closes only through its buttons,
                                // which UpdateDialogCallback handles.
                                dialog.isCancelable = false
                                dialog.show(fm, "")
                            }
                        } else {
                            MainActivity.showAnnouncement(activity, result.announcement)
                        }
                    }
                    3 -> {
                        AppConfig.setCurrentToken(appUpdate.version)
                        val fm = activity.supportFragmentManager
                        if (!fm.isStateSaved) {
                            val content = activity.getString(
                                R.string.s_home_update_version_name, appUpdate.version
                            )
                            val dialog = UpdateForceNotificationDialog.newInstance(content,
                                appUpdate.updateDetail, DownloadLinkListener(appUpdate, activity))
                            // The forced dialog's actions go only to DownloadLinkListener. No
                            // announcement follows it here.
                            dialog.isCancelable = false
                            dialog.show(fm, "")
                        }
                    }
                }
            }
        } else {
            MainActivity.showAnnouncement(activity, result.announcement)
        }

        activity.hasLoadedAd = true

    }
}
