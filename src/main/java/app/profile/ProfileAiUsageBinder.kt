/*
 * Binds AI usage info to the profile: the remaining and limit counts, whether recharge is enabled,
 * the refresh countdown and a progress bar. A null value shows zeros and disables recharge.
 */
package app.profile

import app.network.AppConfig
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.profile.ProfileFragment

class ProfileAiUsageBinder(
    private val fragment: ProfileFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val info = value as OddsResponse.BalanceAIInfo?
        fragment.binding.tvRemainingUsage.text = (info?.remainingUsage ?: 0).toString()
        fragment.binding.tvUsageLimit.text = "/" + (info?.usageLimit ?: "0")
        fragment.binding.btnRecharge.isEnabled = info?.canReload ?: false

        var totalTime = (info?.remainingRefreshTime ?: 0).toLong()
        // Uses the same 60-second round-up as CountdownRunnable, so both show the same figures.
        if (totalTime > 0) totalTime += 60

        if (AppConfig.isLoggedIn) {
            val minutes = totalTime / 60
            fragment.binding.tvM.text = "${minutes % 60}m"
            fragment.binding.tvH.text = "${minutes / 60}h"
            if (!fragment.isDetached && !fragment.isRemoving && fragment.isAdded) {
                // Removing before posting keeps repeated bindings from stacking several pending
                // eventListener callbacks; the next tick runs after one second.
                fragment.binding.tvH.removeCallbacks(fragment.eventListener)
                fragment.binding.tvH.postDelayed(fragment.eventListener, 1000L)
            }
        } else {
            fragment.binding.tvM.text = "0m"
            fragment.binding.tvH.text = "0h"
        }
        // The bar shows remaining as a percentage of the limit, for example 3 of 10 gives 30.
        val progress = ((info?.remainingUsage ?: 0).toFloat() / (info?.usageLimit ?: 0) * 100).toInt()
        fragment.binding.pBar.progress = progress
    }
}
