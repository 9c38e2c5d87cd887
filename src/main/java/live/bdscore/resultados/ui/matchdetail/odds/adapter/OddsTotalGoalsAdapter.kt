/*
 * Builds the cell text for a total-goals odds table. For the item at a given adapter position,
 * each odds entry becomes one row of three colored cells: handicap, over odds and under odds. The
 * view holder binds nothing, so the cells come only from getValues, with colors from the base
 * adapter's helpers.
 */
package live.bdscore.resultados.ui.matchdetail.odds.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.adapter.BaseChildOddsAdapter
import com.tt.tosport.ui.matchdetail.odds.adapter.BaseOddsAdapter

class OddsTotalGoalsAdapter : BaseChildOddsAdapter<OddsTotalGoalsAdapter.ViewHolder>("3") {

    inner class ViewHolder(itemView: View) : BaseOddsAdapter.ViewHolder<OddsResponse.OddsResult>(itemView) {
        /**
         * Deliberately empty, because the cell content is produced by getValues.
         */
        override fun bindItems(result: OddsResponse.OddsResult) = Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_odds_total_goals, parent, false)
        return ViewHolder(view)
    }

    override fun getValues(
        result: OddsResponse.OddsResult,
        bindingAdapterPosition: Int
    ): List<List<CharSequence>> {
        // Rows come from mData at this position, while the color index below is looked up in
        // result.odds.
        val oddsResults = mData[bindingAdapterPosition].odds

        return oddsResults.map {
            // Equality-based lookup gives -1 when the entry is not in result.odds, and that -1 is
            // passed to getColor unchanged.
            val indexOf = result.odds.indexOf(it)

            val handicap = get2Point(it.handicap)
            // Null odds are shown as "-" in the over and under cells.
            val over = it.overOdds ?: "-"
            val under = it.underOdds ?: "-"

            val handicapSS = SpannableString(handicap)
            handicapSS.setSpan(
                ForegroundColorSpan(handicapColor),
                0, handicap.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Cell order per row is handicap, over, under.
            listOf(
                handicapSS,
                getColorTxt(over, getColor(bindingAdapterPosition, indexOf, "over")),
                getColorTxt(under, getColor(bindingAdapterPosition, indexOf, "under"))
            )
        }
    }
}
