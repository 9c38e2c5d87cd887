/*
 * Handles the bet cart's clicks by kind. The tabs switch the adapter's mode. Submit builds
 * parameters for the current mode, logs an analytics event and runs the bet load in the fragment's
 * lifecycle scope. Any other kind opens the points page.
 */
package app.dravaren

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import kotlinx.coroutines.launch

/**
 * Clicks of the bet cart: kind 0 the single tab, 1 the combo tab, 2 the submit button, 3 the points
 * balance (opens the points page).
 */
class BetCartClickListener(private val fragment: DravaRenDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 passes true (single) and kind 1 passes false (combo).
            0, 1 -> fragment.selectBetMode(kind == 0)
            2 -> {
                val single = fragment.adapter.isSingleMode
                // Null parameters stop the submit before anything is logged or loaded.
                val params = fragment.buildBetParams(single) ?: return
                // A single bet is sent as type 1 and a combo as type 2.
                val type = if (single) 1 else 2
                FirebaseAnalytics.getInstance(fragment.requireContext())
                    .logEvent(if (single) "bet_popup_submit_bet_single" else "bet_popup_submit_bet_combo", null)
                fragment.lifecycleScope.launch { DravaRenLoader(fragment, params, type).load() }
            }
            else -> fragment.startActivity(Intent(fragment.requireContext(), MyPointsActivity::class.java))
        }
    }
}
