/*
 * Adapter for Asian handicap rows. For each entry in a row's odds it builds a home cell and an
 * away cell: the signed handicap, two spaces, then the odds. Each cell is coloured by comparison
 * with the same entry in the previous data. It inflates item_odds_asian_handicap, whose columns
 * receive these two cells in order.
 */
package app.odds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse.OddsResult

class OddsTypeBuilder : BaseOddsAdapter() {
    override fun buildItems(item: OddsResult, position: Int): ArrayList<List<CharSequence>> {
        val items = ArrayList<List<CharSequence>>(item.odds.size)
        for (odds in item.odds) {
            // indexOf returns the first equal entry, so duplicate entries share that entry's index
            // for getChangeColor.
            val index = item.odds.indexOf(odds)

            // Home and away get opposite-signed forms of the same line from getHandicap.
            val handicap = BaseOddsAdapter2.getHandicap(odds.handicap, true)
            val handicapAway = BaseOddsAdapter2.getHandicap(odds.handicap, false)

            val home = odds.homeWinOdds ?: "-"
            val away = odds.awayWinOdds ?: "-"

            val tempHome = if (handicap == "0.00") {
                "$handicap  $home"
            } else {
                "$handicap  $home"
            }
            val tempAway = if (handicapAway == "0.00") {
                "$handicapAway  $away"
            } else {
                "$handicapAway  $away"
            }

            // Missing odds show a plain "-" with no colour. Otherwise first = true makes the
            // handicap grey and the odds coloured. The colour comes from the homeWin field through
            // getChangeColor.
            val homeSpannable: CharSequence = if (home == "-" || home.isEmpty()) {
                "-"
            } else buildSpannable(
                    tempHome, getChangeColor(position, index, "homeWin"), true
                )

            val awaySpannable: CharSequence = if (away == "-" || away.isEmpty()) {
                "-"
            } else buildSpannable(
                    tempAway, getChangeColor(position, index, "awayWin"), true
                )
            items.add(listOf(homeSpannable, awaySpannable))
        }
        return items
    }


    /**
     * The layout must contain every id that onBindViewHolder looks up, such as tabView, llHint and
     * joinNow.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_odds_asian_handicap,
            parent,
            false
        )
        return AsianHandicapViewHolder(
            inflate
        )
    }
}
