/*
 * Adapter for three-way rows. Each odds entry becomes home, draw and away cells, in that order.
 * Each cell is coloured by comparing the homeWin, draw or awayWin field with the same entry in the
 * previous data. It inflates item_odds_1x2 and returns Odds1x2ViewHolder.
 */
package app.odds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse.OddsResult

class OddsTypeHolder : BaseOddsAdapter() {
    override fun buildItems(item: OddsResult, position: Int): ArrayList<List<CharSequence>> {
        val items = ArrayList<List<CharSequence>>(item.odds.size)
        for (odds in item.odds) {
            val index = item.odds.indexOf(odds)

            // Null odds become "-", which buildSpannable still frames; getChangeColor reads its
            // own fields, not this text.
            val draw = odds.drawOdds ?: ("-")
            val home = odds.homeWinOdds ?: "-"
            val away = odds.awayWinOdds ?: "-"

            // first = false colours the whole value, since there is no handicap part to grey out.
            val homeSpannable = buildSpannable(
                home, getChangeColor(position, index, "homeWin"), false
            )
            val drawSpannable = buildSpannable(
                draw, getChangeColor(position, index, "draw"), false
            )
            val awaySpannable = buildSpannable(
                away, getChangeColor(position, index, "awayWin"), false
            )
            // The list order must match the TextView order inside each column of item_odds_1x2.
            items.add(listOf(homeSpannable, drawSpannable, awaySpannable))
        }
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_odds_1x2, parent, false
        )
        return Odds1x2ViewHolder(
            inflate
        )
    }
}
