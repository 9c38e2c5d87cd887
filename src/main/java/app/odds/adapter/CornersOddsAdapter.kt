/*
 * Builds the text rows for the total-corners odds list. onCreateViewHolder inflates the corners
 * row layout. buildItems turns every odds line of the result at position current1 into three
 * CharSequences: the handicap in grey, then the over and under prices, each coloured by
 * getChangeColor against the same line in `current`.
 */
package app.odds.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

class CornersOddsAdapter : BaseOddsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_odds_total_corners, parent, false)
        return LogFilter(view)
    }

    override fun buildItems(current: OddsResponse.OddsResult, current1: Int): ArrayList<List<CharSequence>> {
        // Lines are taken from items[current1], not from `current`; `current` is only searched to
        // find each line's index for the colour lookup.
        val oddsResult = items[current1]
        return oddsResult.odds.mapTo(ArrayList(oddsResult.odds.size)) {
            // Position of this line in current.odds; indexOf gives -1 when the line is absent
            // there, and getChangeColor receives that as is.
            val correctIndex = current.odds.indexOf(it)
            // The handicap text from get2Point is greyed over its whole length.
            val k = BaseOddsAdapter2.get2Point(it.handicap)
            listOf(SpannableString(k).apply {
                this.setSpan(ForegroundColorSpan(greyColor), 0, k.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }, buildSpannable(it.overOdds ?: "-", getChangeColor(current1, correctIndex, "over"), false),
            buildSpannable(it.underOdds ?: "-", getChangeColor(current1, correctIndex, "under"), false))
        }
    }
}
