/*
 * On a recharge tap, compares the coin balance with the cost of refilling used AI credits. It
 * shows the confirm dialog when the balance is larger and the hint dialog otherwise.
 */
package app.profile

import android.view.View
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.dialog.AiRechargeHintDialog
import com.tt.tosport.ui.profile.ProfileFragment

class RechargeClickHandler(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val info = fragment.globalBetViewModel.balanceInfo.value
        // Commas are stripped before parsing, so "1,250.50" becomes 1250.5; a missing balance
        // counts as 0.
        val balance = info?.balance?.replace(",", "")?.toFloat() ?: 0.0f

        val aiInfo = fragment.globalBetViewModel.balanceAIInfo.value
        val rate = aiInfo?.creditConversionRate ?: 0

        val aiInfo2 = fragment.globalBetViewModel.balanceAIInfo.value
        val usageLimit = aiInfo2?.usageLimit ?: 0

        val aiInfo3 = fragment.globalBetViewModel.balanceAIInfo.value
        val remainingUsage = aiInfo3?.remainingUsage ?: 0

        // Cost is used credits times rate: limit 10, remaining 4, rate 5 gives 30. The comparison
        // is strict, so a balance of exactly 30 shows the hint dialog.
        if (balance > (usageLimit - remainingUsage) * rate) {
            AiRechargeConfirmDialog.newInstance()
                .show(fragment.childFragmentManager, "AiRechargeConfirmDialog")
        } else {
            AiRechargeHintDialog.newInstance()
                .show(fragment.childFragmentManager, "AiRechargeHintDialog")
        }
    }
}
