/*
 * Builds the text rows for the total-goals odds list, with the goals layout and
 * GoalsOddsViewHolder. For each odds line of items[current1], buildItems yields three entries: the
 * greyed handicap text, then the over and under prices. The prices are coloured by getChangeColor
 * from the row position, the line's index in `current` and the side name.
 */
package app.odds.goals

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.odds.adapter.BaseOddsAdapter
import app.odds.adapter.BaseOddsAdapter2
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

class GoalsOddsAdapter : BaseOddsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_odds_total_goals, parent, false)
        return GoalsOddsViewHolder(view)
    }

    override fun buildItems(current: OddsResponse.OddsResult, current1: Int): ArrayList<List<CharSequence>>  {
        val oddsResult = items[current1]
        return oddsResult.odds.mapTo(ArrayList(oddsResult.odds.size)) {
            // The index is found by equality in current.odds; when nothing matches, -1 goes
            // straight to getChangeColor.
            val correctIndex = current.odds.indexOf(it)
            val k = BaseOddsAdapter2.get2Point(it.handicap)
            listOf(SpannableString(k).apply {
                this.setSpan(ForegroundColorSpan(greyColor), 0, k.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }, buildSpannable(it.overOdds ?: "-", getChangeColor(current1, correctIndex, "over"), false),
            buildSpannable(it.underOdds ?: "-", getChangeColor(current1, correctIndex, "under"), false))
        }
    }
}
