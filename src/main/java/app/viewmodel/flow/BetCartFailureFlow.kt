/*
 * Handles a failed bet from the bet dialog. The shop history is reloaded only while the dialog is
 * visible, the error message shows as a toast, and an analytics event records the failure by bet
 * type.
 */
package app.viewmodel.flow

import android.os.Bundle
import app.util.showToast
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

/** Refreshes the shop history, shows the error and logs the failed bet; type 1 is a single bet, type 2 a combo. */
internal suspend fun BetComboPagingFlow(fragment: DravaRenDialogFragment, throwable: Throwable, type: Int) {
    if (fragment.isVisible) {
        fragment.viewModel.getShopHistory(fragment.ballType)
    }
    // A throwable without a message shows and logs the text "null".
    fragment.requireContext().showToast(throwable.message.toString())
    // Any type other than 1 or 2 logs nothing.
    if (type != 1) {
        if (type == 2) {
            val instance = FirebaseAnalytics.getInstance(fragment.requireContext())
            val bundle = Bundle()
            bundle.putString("error_type", throwable.message.toString())
            instance.logEvent("bet_popup_bet_combo_failed", bundle)
        }
    } else {
        val instance = FirebaseAnalytics.getInstance(fragment.requireContext())
        val bundle = Bundle()
        bundle.putString("error_type", throwable.message.toString())
        instance.logEvent("bet_popup_bet_single_failed", bundle)
    }
}
