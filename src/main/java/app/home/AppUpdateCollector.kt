/*
 * Reacts to the app-update check by parsing each emitted JSON string into AppUpdate.Result and,
 * when it carries an appUpdate, letting its status pick the action. Status 1 records the version
 * through AppConfig.setCurrentToken, and status 3 does so on every emission. Status 2 records it
 * only when the optional dialog is due. That dialog can be skipped and shows at most once per
 * calendar day, going by the "app_update_date" value that AppUpdateDialogListener writes. The
 * forced dialog of status 3 shows on every emission, while other status values and a null
 * appUpdate do nothing.
 */
package app.home

import app.network.AppConfig
import app.network.ReviewStore
import app.util2.JsonRequestHelper
import com.tt.tosport.R
import com.tt.tosport.dialog.UpdateForceNotificationDialog
import com.tt.tosport.dialog.UpdateNotificationDialog
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class AppUpdateCollector(
    private val activity: FirstLaunchLeagueActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val data = JsonRequestHelper.fromJson<AppUpdate.Result>(AppUpdate.Result::class.java, value)
        data.appUpdate?.let { update ->
            when (update.status) {
                1 -> { // No update in the app store
                    AppConfig.setCurrentToken(update.version)
                }

                2 -> { // You can temporarily ignore app store updates
                    val currentDate = (LocalDate.now().format(activity.dateFormatter))
                    val preDate = ReviewStore.getInstance(activity).get("app_update_date")
                    // diff stays null when no date is stored; otherwise it is the absolute day
                    // count, so a stored date one day before or after today gives 1 and today
                    // gives 0.
                    var diff: Int? = null
                    if (!preDate.isBlank()) {
                        val preLocalDate = LocalDate.parse(preDate, activity.dateFormatter)
                        val currentLocalDate = LocalDate.parse(currentDate, activity.dateFormatter)
                        diff = abs(ChronoUnit.DAYS.between(preLocalDate, currentLocalDate)).toInt()
                    }
                    // Due when nothing is stored or the stored day differs from today; the date
                    // itself is saved later by the dialog listener, not here.
                    if (preDate.isBlank() || diff != 0) {
                        AppConfig.setCurrentToken(update.version)
                        // Skipped once the fragment manager has saved its state, when no
                        // dialog is shown.
                        if (!activity.supportFragmentManager.isStateSaved) {
                            UpdateNotificationDialog.newInstance(
                                activity.getString(R.string.s_home_update_version_name, update.version),
                                update.updateDetail,
                                true, AppUpdateDialogListener(activity, currentDate, update)
                            ).apply {
                                // Not cancelable, so back presses and outside taps do not close
                                // it.
                                isCancelable = false
                            }.show(activity.supportFragmentManager, "")
                        }
                    }
                }

                3 -> { // Force updates through the app store
                    AppConfig.setCurrentToken(update.version)
                    if (!activity.supportFragmentManager.isStateSaved) {
                        UpdateForceNotificationDialog.newInstance(
                            activity.getString(R.string.s_home_update_version_name, update.version),
                            update.updateDetail,
                            AppUpdateDownloadListener(update, activity)
                        )
                            .apply {
                                isCancelable = false
                            }
                            .show(activity.supportFragmentManager, "")
                    }
                }
            }

        }
    }
}
