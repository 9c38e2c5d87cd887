/*
 * Turns each emitted update response into UI on the about screen. The value is parsed into
 * AppUpdate.Result and dropped when it holds no appUpdate. In manual mode, a passing
 * isVersionAtLeast check shows a non-cancelable update dialog wired to UpdateDialogCallback;
 * otherwise the latest-version message is shown. In automatic mode, the same check only shows or
 * hides the red dot and the version label.
 */
package app.profile

import android.view.View
import app.welberen.isVersionAtLeast
import app.util2.JsonRequestHelper
import com.tt.tosport.R
import com.tt.tosport.dialog.UpdateNotificationDialog
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.profile.AboutActivity
import kotlinx.coroutines.flow.FlowCollector

class AppUpdateCollector(
    private val manualCheck: Boolean,
    private val activity: AboutActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 解析得到AppUpdate对象
        val appUpdate = (JsonRequestHelper.parseJson(
            AppUpdate.Result::class.java,
            value as String
        ) as AppUpdate.Result).appUpdate
        if (appUpdate != null) {
            if (manualCheck) {
                // 手动触发检查更新
                if (isVersionAtLeast(activity, appUpdate.version)) {
                    val title = activity.getString(
                        R.string.s_home_update_version_name,
                        appUpdate.version
                    )
                    val dialog = UpdateNotificationDialog.newInstance(
                        title,
                        appUpdate.updateDetail,
                        false,
                        UpdateDialogCallback(appUpdate, activity)
                    )
                    // Setting isCancelable to false stops back presses and outside touches from
                    // dismissing the dialog.
                    dialog.isCancelable = false
                    dialog.show(activity.supportFragmentManager, "")
                } else {
                    // 没有新版本时显示提示
                    activity.handleErrorMessage(
                        null,
                        activity.getString(R.string.str_latest_version)
                    )
                }
            } else if (isVersionAtLeast(activity, appUpdate.version)) {
                // 自动检查更新
                activity.binding.tvNewVersion.text = appUpdate.version
                activity.binding.tvRedDot.visibility = View.VISIBLE
                activity.binding.tvNewVersion.visibility = View.VISIBLE
            } else {
                // Both views are hidden explicitly so that a badge shown by an earlier check is
                // cleared.
                activity.binding.tvRedDot.visibility = View.GONE
                activity.binding.tvNewVersion.visibility = View.GONE
            }
        }
    }
}
