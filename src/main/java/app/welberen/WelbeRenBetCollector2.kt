/*
 * Receives values from one of three bet-sheet flows, with kind saying which, and applies each to
 * the fragment. Plan selections replace and redraw the plan, error strings go to the host
 * activity, and UI states lock the inputs while submitting and then handle a finished result by
 * updating credit, refreshing balance, showing its message and dismissing.
 */
package app.welberen

import androidx.core.view.isVisible
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.showMessage

// kind: 0 = updated plan selection, 1 = error message, otherwise = bet UI state
internal class WelbeRenBetCollector2(
    private val fragment: WelbeRenBetFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts value to its expected type, so a collector given the wrong kind for its
     * flow throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                fragment.planController = value as WelbeRenSelection
                fragment.bindPlanInfo()
                fragment.refreshBetSummary()
            }

            1 -> {
                // The error is dropped when the host activity is not a BaseActivity.
                val message = value as String
                (fragment.activity as? BaseActivity)?.let { activity ->
                    activity.handleErrorMessage(activity, message)
                }
            }

            else -> {
                val state = value as WelbeRenBetUiState
                // A null binding means the view is gone, so the state is ignored.
                val b = fragment.binding ?: return
                fragment.isCancelable = !state.submitting
                b.progressInitialLoading.isVisible = state.submitting
                b.llOddsEdit.isEnabled = !state.submitting
                b.editAmount.isEnabled = !state.submitting
                b.vIncrease.isEnabled = !state.submitting
                b.vDecrease.isEnabled = !state.submitting
                // The input panel is only hidden here; nothing in this branch shows it again when
                // submitting ends.
                if (state.submitting) b.flInput.isVisible = false
                fragment.refreshBetSummary()
                // The finished result is taken from the controller so it is handled only once
                fragment.welbeRenBetViewModel.controller.consumeResult()?.let { result ->
                    fragment.globalBetViewModel.applyWelbeRenCredit(result.currCredit)
                    fragment.globalBetViewModel.getBalance()
                    result.message?.takeUnless { message ->
                        message.isBlank()
                    }?.let { message ->
                        fragment.requireContext().showMessage(message)
                    }
                    fragment.dismiss()
                }
                // Dismissing after the fragment manager has saved state would throw
                // IllegalStateException, so a completion without a result is skipped in that case.
                if (
                    state.completed &&
                    state.result == null &&
                    !fragment.parentFragmentManager.isStateSaved
                ) {
                    fragment.dismiss()
                }
            }
        }
    }
}
