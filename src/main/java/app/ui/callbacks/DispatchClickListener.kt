/*
 * Routes clicks from many screens through one View.OnClickListener: the integer given at
 * construction picks a branch, and that branch casts the stored target to the type it expects
 * before acting on it. A target that does not match its type makes the cast throw
 * ClassCastException at click time, not at construction. Branches 0 and 3 open a ChooseDialog
 * whose choice comes back through a callback object. The other branches dismiss, finish, refresh,
 * toggle or invoke the target directly.
 */
package app.ui.callbacks

import android.view.View
import app.dravaren.DravaRenAdapter
import app.matchdetail2.ChooseDialog
import app.network.DispatchFunction
import app.nornevio.NorneVioMarketsUiState
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment
import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import com.tt.tosport.ui.profile.redeem.CategoryDialogFragment
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.profile.redeem.RedeemRecordActivity
import redeem.CategoryToggleAction
import redeem.ClearViewHolder

// Shared click listener; `type` selects which action runs on `target`.
class DispatchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as KnockoutFragment).apply {
                if (viewModel.stages.isNotEmpty()) {
                    // Passes the stage names, with null names as empty strings, the current round
                    // label, and the index of the first selected stage. If no stage is selected,
                    // indexOf(null) gives -1.
                    ChooseDialog.newInstance(requireContext(), viewModel.stages.map { it.name ?: "" }, _binding.txtMatchRound.text.toString(), viewModel.stages.indexOf(viewModel.stages.firstOrNull { it.isSelected }), KnockoutStageChosenCallback(this)).show()
                }
            }
            1 -> (target as AIChatFragment).apply {
                // The text is read and trimmed once, then used both for the placeholder message
                // and for the send. Clearing the field afterwards does not affect the captured
                // value, and the field stays disabled after sending.
                val text = _binding.txtMsg.text.toString().trim()
                addMessageWithPlaceholder(text)
                startFetchingData(1, text)
                scrollToLatest(500L, true)
                _binding.txtMsg.text?.clear()
                _binding.txtMsg.isEnabled = false
                sendMessage(text)
            }
            2 -> (target as OddsPointDialog).dismiss()
            3 -> (target as ScoreBoardFragment).apply {
                if (displayedMatches.isNotEmpty()) {
                    // Offers counts from 1 up to the number of displayed matches, capped at 25:
                    // with 8 matches the choices are "1" to "8", and with 40 they are "1" to "25".
                    val max = if (displayedMatches.size < 25) displayedMatches.size else 25
                    // The chosen count comes back through DispatchFunction with type 7.
                    ChooseDialog.newInstance(requireContext(), (1..max).toList().map { it.toString() }, _binding.tvFilterSize.text.toString(), action = DispatchFunction(this, 7)).show()
                }
            }
            4 -> (target as DravaRenAdapter).clearSelectedPosition()
            5 -> (target as DaltaVoFragment).apply {
                // Refreshes only for football and only when the markets state holds an initial
                // error. The cast throws if the state is of another type.
                if (isFootball && (norneVioMarketsViewModel.uiState.value as NorneVioMarketsUiState).initialError != null) {
                    norneVioMarketsViewModel.refresh()
                }
            }
            6 -> (target as OddsCompanyFragment).dismiss()
            7 -> (target as PlayerActivity).finish()
            8 -> (target as TermAndConditionActivity).finish()
            9 -> (target as UserAgreementActivity).finish()
            10 -> (target as CategoryDialogFragment).dismiss()
            11 -> (target as RedeemPointsActivity).finish()
            12 -> (target as RedeemRecordActivity).finish()
            // Every value not listed here, including negative ones, reaches the else branch and
            // toggles the switch.
            13 -> (target as CategoryToggleAction).invoke()
            else -> (target as ClearViewHolder).binding.swOnly.toggle()
        }
    }
}
