/*
 * Supplies two-value odds rows, home win then away win, to BaseChildOddsAdapter, which is built
 * with the argument "1". getValues turns each odds entry of a result into a pair of coloured
 * texts. The colour comes from getColor, keyed by the row's adapter position, the entry's index
 * and a field name. The layout item_odds_12 is inflated here for each row.
 */
package com.tt.tosport.ui.basketball.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.adapter.BaseChildOddsAdapter
import com.tt.tosport.ui.matchdetail.odds.adapter.BaseOddsAdapter

class Odds12Adapter : BaseChildOddsAdapter<Odds12Adapter.ViewHolder>("1") {
    override fun getValues(
        result: OddsResponse.OddsResult,
        bindingAdapterPosition: Int
    ): List<List<CharSequence>> {
        return result.odds.map {
            // This index within result.odds is paired with bindingAdapterPosition to choose the
            // colour.
            val position = result.odds.indexOf(it)
            return@map listOf(
                getColorTxt(
                    it.homeWinOdds ?: "-",
                    getColor(bindingAdapterPosition, position, "homeWin")
                ),
                getColorTxt(
                    it.awayWinOdds ?: "-",
                    getColor(bindingAdapterPosition, position, "awayWin")
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_odds_12, parent, false)
        )
    }

    inner class ViewHolder(itemView: View) : BaseOddsAdapter.ViewHolder<OddsResponse.OddsResult>(itemView) {
        override fun bindItems(result: OddsResponse.OddsResult) {

        }
    }
}
