/*
 * Runs odds-exit collection while the fragment is at least STARTED and restarts it each time the
 * fragment returns to that state.
 */
package app.basketball.match

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew

internal suspend fun observeOddsLifecycle(fragment: BBOddsFragmentNew) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectOddsExit(fragment)
    }
}
