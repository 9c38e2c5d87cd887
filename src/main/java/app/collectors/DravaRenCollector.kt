package app.collectors

import android.os.Bundle
import app.util.showToast
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.viewmodel.BetOutcome
import kotlinx.coroutines.flow.FlowCollector

/**
 * The answer to a bet placed from the cart ([type] 1 single, 2 combo; [source] 1 the cart). A placed
 * bet is announced (the match screen reloads the cart's history), the cart and the balance reload;
 * a refused one shows the server's reason and the cart reloads.
 */
class DravaRenCollector(
    private val type: Int,
    private val source: Int,
    private val fragment: DravaRenDialogFragment,
) : FlowCollector<BetOutcome> {
    override suspend fun emit(value: BetOutcome) {
        // Any type other than 1 is logged as combo.
        val mode = if (type == 1) "single" else "combo"
        val analytics = FirebaseAnalytics.getInstance(fragment.requireContext())
        when (value) {
            is BetOutcome.Success -> {
                // The event name embeds the mode, e.g. "bet_popup_bet_single_success" or
                // "bet_popup_bet_combo_failed".
                analytics.logEvent("bet_popup_bet_${mode}_success", null)
                fragment.requireContext().showToast(fragment.getString(R.string.str_bet_place_success))
                fragment.viewModel.betSuccess.emit(Unit)
                fragment.viewModel.getMatchBetInfo(hashMapOf())
            }
            is BetOutcome.Failed -> {
                analytics.logEvent("bet_popup_bet_${mode}_failed", Bundle().apply { putString("error_type", value.message) })
                fragment.requireContext().showToast(value.message)
            }
        }
        // Runs after either outcome, but only while the fragment is still attached; a dismissed
        // dialog skips the cart reload.
        if (fragment.isAdded) fragment.viewModel.getShopHistory(fragment.ballType)
    }
}
