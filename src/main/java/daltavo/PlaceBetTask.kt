/*
 * Runs one bet as a suspend function on a coroutine scope. It collects the view model's bet flow
 * and reacts to each outcome. It always clears the fragment's submitted flag, then reloads the
 * fragment's data.
 */
package daltavo

import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.viewmodel.BetOutcome
import app.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * A bet placed straight from the guess tab ([DaltaVoFragment.placeBet]): sends it, tells the user
 * whether it went through, and reloads the markets (and with them the balance).
 */
class PlaceBetTask(
    private val fragment: DaltaVoFragment,
    private val params: Map<String, Any>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // flowOn moves the upstream request to IO while collect stays in the caller's context.
            // catch shows a thrown failure the same way as a Failed outcome.
            fragment.globalBetViewModel.matchBet(params)
                .flowOn(Dispatchers.IO)
                .catch { fragment.showError(it.message) }
                .collect { outcome ->
                    when (outcome) {
                        is BetOutcome.Success -> {
                            fragment.requireContext().showToast(fragment.getString(R.string.str_bet_place_success))
                            // Emitting betSuccess lets other collectors of the view model react to
                            // the placed bet.
                            fragment.globalBetViewModel.betSuccess.emit(Unit)
                        }
                        is BetOutcome.Failed -> fragment.showError(outcome.message)
                    }
                }
        } finally {
            // Reset in finally, so it clears even when collection throws or the coroutine is
            // cancelled.
            fragment.betSubmitted = false
        }
        // Reached only after collection ends normally; a throw or cancellation skips the reload.
        fragment.loadData()
    }
}
