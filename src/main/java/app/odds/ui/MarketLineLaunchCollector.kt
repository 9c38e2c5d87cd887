/*
 * Runs the DravaRenAmountAction block each time the fragment reaches STARTED, cancels it when the
 * fragment drops below STARTED, and suspends until the lifecycle is destroyed.
 */
package app.odds.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

internal suspend fun BaseOddsChildFragment.launchMarketLineCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED, DravaRenAmountAction(this))
}
