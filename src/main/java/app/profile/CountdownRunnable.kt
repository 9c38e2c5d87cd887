/*
 * Redraws the hours and minutes until the next refresh from the global bet view model. While
 * logged in, it reposts itself on the hours view every 30 seconds; when logged out, it shows zeros
 * and does not repost.
 */
package app.profile

import app.network.AppConfig
import com.tt.tosport.ui.profile.ProfileFragment

/**
 * 刷新剩余刷新时间的倒计时显示（时/分）。
 */
class CountdownRunnable(
    private val fragment: ProfileFragment
) : Runnable {
    override fun run() {
        // Returning early when the fragment is not attached also ends the repost loop.
        if (fragment.isDetached || fragment.isRemoving || !fragment.isAdded) {
            return
        }
        val info = fragment.globalBetViewModel.balanceAIInfo.value ?: return

        var totalTime = (info.remainingRefreshTime ?: 0).toLong()
        // Adding 60 seconds rounds partial minutes up: 90 s becomes 150, shown as 2m and 0h; 3661
        // s becomes 3721, shown as 2m and 1h.
        if (totalTime > 0) totalTime += 60

        if (AppConfig.isLoggedIn) {
            val minutes = totalTime / 60
            fragment.binding.tvM.text = "${minutes % 60}m"
            fragment.binding.tvH.text = "${minutes / 60}h"
            // 每 30 秒重新调度一次
            fragment.binding.tvH.postDelayed(this, 30000L)
        } else {
            fragment.binding.tvM.text = "0m"
            fragment.binding.tvH.text = "0h"
        }
    }
}
