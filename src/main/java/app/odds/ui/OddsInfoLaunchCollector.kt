/*
 * While the fragment is at least STARTED, collects oddsViewModel.oddsInfo into an
 * OddsInfoCollector for this fragment, restarting on each return to STARTED.
 */
package app.odds.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

internal suspend fun BaseOddsChildFragment.launchOddsInfoCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The label is needed because `this` inside the block is the coroutine scope.
        oddsViewModel.oddsInfo.collect(OddsInfoCollector(this@launchOddsInfoCollector))
    }
}
