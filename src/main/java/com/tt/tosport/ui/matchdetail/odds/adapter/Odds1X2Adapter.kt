/*
 * Fills 1X2 odds rows: for each entry of an OddsResult, getValues returns the home-win, draw and
 * away-win prices as text from getColorTxt, and a missing price is passed in as "-". The holder's
 * bindItems returns at once, so this class adds only the item_odds_1x2 layout and the "1" given to
 * BaseChildOddsAdapter.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

class Odds1X2Adapter : BaseChildOddsAdapter<Odds1X2Adapter.ViewHolder>("1") {

    override fun getValues(result: OddsResponse.OddsResult, bindingAdapterPosition: Int): List<List<CharSequence?>> =
        result.odds.map {
            // indexOf returns the first equal entry, so two equal entries get the same oddsIndex.
            val oddsIndex = result.odds.indexOf(it)
            listOf(
                getColorTxt(
                    it.homeWinOdds ?: "-",
                    getColor(bindingAdapterPosition, oddsIndex, "homeWin")
                ), getColorTxt(
                    it.drawOdds ?: "-",
                    getColor(bindingAdapterPosition, oddsIndex, "draw")
                ), getColorTxt(
                    it.awayWinOdds ?: "-",
                    getColor(bindingAdapterPosition, oddsIndex, "awayWin")
                )
            )
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_odds_1x2, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseOddsAdapter.ViewHolder<OddsResponse.OddsResult>(itemView) {
        override fun bindItems(result: OddsResponse.OddsResult) {
            return
        }
    }
}
