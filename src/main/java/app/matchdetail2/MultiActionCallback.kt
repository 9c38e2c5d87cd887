/*
 * Dialog callbacks whose target type depends on kind: 11 means a ProfileFragment, and any other
 * value a ProductDetailActivity. Accept only dismisses the target's tipsDialog. Reject dismisses
 * and clears the dialog, then either logs out and clears both balances or submits the redeem.
 * selectScoreBoardTab instead expects the target to be an AIChatFragment.
 */
package app.matchdetail2

import app.ui.dialog.TipsCallbacks
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.profile.ProfileFragment
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity

/**
 * A kind that does not match the target's real type throws ClassCastException at the cast.
 */
class MultiActionCallback(val target: Any?, private val kind: Int) : TipsCallbacks {

    override fun onAccept() {
        when (kind) {
            11 -> (target as ProfileFragment).tipsDialog?.dismiss()
            else -> (target as ProductDetailActivity).tipsDialog?.dismiss()
        }
    }

    override fun onReject() {
        when (kind) {
            11 -> {
                val frag = target as ProfileFragment
                frag.tipsDialog?.dismiss()
                // Nulling tipsDialog after dismissal lets later checks see that no dialog is open.
                frag.tipsDialog = null
                frag.loginViewModel.logout()
                // Both balance values are reset to null after logout.
                frag.globalBetViewModel.balanceAIInfo.value = null
                frag.globalBetViewModel.balanceInfo.value = null
            }

            else -> {
                val pd = target as ProductDetailActivity
                pd.tipsDialog?.dismiss()
                pd.tipsDialog = null
                // Submits the redeem with a null argument after the dialog has closed.
                pd.submitRedeem(null)
            }
        }
    }

    fun selectScoreBoardTab(leagueId: String) {
        val chat = target as AIChatFragment
        val activity = chat.activity
        val matchDetailActivity = if (activity is MatchDetailActivity) activity else null
        // Nothing happens if the chat is not hosted in a MatchDetailActivity, or if no tab holds a
        // ScoreBoardFragment (index -1).
        if (matchDetailActivity != null) {
            val index = matchDetailActivity.tabs
                .indexOfFirst { it.first == ScoreBoardFragment::class.java }
            if (index > -1) matchDetailActivity.binding.viewPager.setCurrentItem(index)
        }
    }
}
