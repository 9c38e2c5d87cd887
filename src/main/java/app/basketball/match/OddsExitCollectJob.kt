/*
 * Feeds the odds view model's odds-exit flow into an OddsExitCollector for this fragment.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew

internal suspend fun collectOddsExit(fragment: BBOddsFragmentNew) {
    fragment.oddsViewModelLazy
        .value
        .oddsExit
        .collect(OddsExitCollector(fragment))
}
