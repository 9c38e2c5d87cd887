/*
 * Runs collectOddsExit while the fragment is STARTED, cancelling on stop and restarting on start.
 */
package app.odds

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew

suspend fun collectOddsLifecycle(fragment: OddsFragmentNew) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { collectOddsExit(fragment) }
}
