/*
 * Suspends, passing each value of the oddsExit flow to an OddsEventCollector.
 */
package app.odds

import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew

suspend fun collectOddsExit(fragment: OddsFragmentNew) {
    fragment.oddsViewModel.oddsExit.collect(OddsEventCollector(fragment))
}
