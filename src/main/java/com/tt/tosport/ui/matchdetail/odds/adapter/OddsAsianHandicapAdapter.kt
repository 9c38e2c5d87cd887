/*
 * Fills Asian handicap rows: for each odds entry, getValues returns a home text and an away text.
 * Each pairs the line from getHandicap with the price, and getColorTxt grays the line while
 * coloring the price. The holder's bindItems returns at once, so the class adds only the
 * item_odds_asian_handicap layout and the "2" given to BaseChildOddsAdapter.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

class OddsAsianHandicapAdapter : BaseChildOddsAdapter<OddsAsianHandicapAdapter.ViewHolder>("2") {

    override fun getValues(result: OddsResponse.OddsResult, bindingAdapterPosition: Int): List<List<CharSequence?>> =
        result.odds.map {
            val oddsIndex = result.odds.indexOf(it)
            val handicapHome = getHandicap(it.handicap,true)
            val handicapAway = getHandicap(it.handicap,false)
            val homeWinOdds = it.homeWinOdds ?: "-"
            val awayWinOdds = it.awayWinOdds ?: "-"
            // With handicap "0.5" and price "1.95" this gives "+0.50  1.95". getColorTxt then
            // grays only "+0.50", the part before the first space.
            val homeTxt ="$handicapHome  $homeWinOdds"
            val awayTxt ="$handicapAway  $awayWinOdds"
            // A missing or empty price also drops the handicap and yields a plain, untagged "-",
            // which setValue shows with a cleared background.
            val homeWin =
                if (homeWinOdds ==  "-" || homeWinOdds .isEmpty()) "-"
                else getColorTxt(homeTxt, getColor(bindingAdapterPosition, oddsIndex, "homeWin"), true)
            val awayWin =
                if (awayWinOdds ==  "-" || awayWinOdds .isEmpty()) "-"
                else getColorTxt(awayTxt, getColor(bindingAdapterPosition, oddsIndex, "awayWin"), true)
            listOf(
                homeWin, awayWin
            )
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_odds_asian_handicap, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseOddsAdapter.ViewHolder<OddsResponse.OddsResult>(itemView) {
        override fun bindItems(result: OddsResponse.OddsResult) {
            return
        }
    }
}
