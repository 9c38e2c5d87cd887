/*
 * Turns each odds result into rows of two styled cells, home win then away win. The colour for
 * each cell comes from the base class colorFor.
 */
package app.matchdetail

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.odds.adapter.BaseOddsAdapter
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

/**
 * Listing adapter for the match-detail odds tab; each row shows the home-win and away-win odds.
 */
class OddsAdapter : BaseOddsAdapter() {

    override fun rows(item: OddsResponse.OddsResult, index: Int): ArrayList<List<SpannableString>> {
        val oddsList = item.odds
        // Here i comes from indexOf, which gives the first entry equal to odds. Equal entries
        // therefore get the colour lookup of the first one.
        return oddsList.mapIndexedTo(ArrayList()) { _, odds ->
            val i = oddsList.indexOf(odds)
            // A missing value is shown as "-", so both cells always get text.
            val homeWinOdds = odds.homeWinOdds ?: "-"
            val awayWinOdds = odds.awayWinOdds ?: "-"
            listOf(
                styledText(homeWinOdds, colorFor(index, i, "homeWin"), isStrong = false),
                styledText(awayWinOdds, colorFor(index, i, "awayWin"), isStrong = false)
            )
        }
    }

    /**
     * Every row is inflated from item_odds_12.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_odds_12, parent, false)
        return OddsViewHolder(rowView)
    }
}
