/*
 * Suspends while it collects oddsViewModel.allMarketLine into a DravaRenDelayedAction bound to
 * this fragment.
 */
package app.odds.ui

import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

internal suspend fun BaseOddsChildFragment.collectMarketLine() {
    oddsViewModel.allMarketLine.collect(DravaRenDelayedAction(this))
}
