/*
 * Builds a fresh map of four odds adapters on each call, keyed "1" to "4". Each adapter's oddsType
 * equals its key. For key "1", BetSideFormatter is used when the match odds have a draw outcome;
 * otherwise OddsAdapter is used.
 */
package app.odds.ui

import app.odds.adapter.BaseOddsAdapter
import app.odds.adapter.BetSideFormatter
import app.odds.adapter.CornersOddsAdapter
import app.odds.adapter.OddsTypeBuilder
import app.odds.goals.GoalsOddsAdapter
import app.matchdetail.OddsAdapter
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

class OddsTabsFactory(private val fragment: BaseOddsChildFragment) : () -> Any? {
    override fun invoke(): Any? {
        // The choice reads matchDetailsViewModel at invoke time, so a later change needs a new
        // invoke.
        val oddsAdapter: BaseOddsAdapter<*> = if (fragment.matchDetailsViewModel.odds.hasDrawOutcome) {
            BetSideFormatter().apply { oddsType = "1" }
        } else {
            OddsAdapter().apply { oddsType = "1" }
        }
        val handicapAdapter = OddsTypeBuilder().apply { oddsType = "2" }
        val totalGoalsAdapter = GoalsOddsAdapter().apply { oddsType = "3" }
        val totalCornersAdapter = CornersOddsAdapter().apply { oddsType = "4" }

        return mapOf("1" to oddsAdapter, "2" to handicapAdapter,
                                "3" to totalGoalsAdapter, "4" to totalCornersAdapter)
    }
}
