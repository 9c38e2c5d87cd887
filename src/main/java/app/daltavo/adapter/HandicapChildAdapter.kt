/*
 * Binds OutcomeBean handicap lines into rows of item_fun_bet_type_handicap_child. Each row shows
 * the signed spread, the odds string with its trend icons, a background set from isInCart, and a
 * click listener built around clickHandler. ListAdapter diffs each submitted list with the
 * callback passed to the constructor. The companion's diffCallback (type 4) matches rows by uid
 * and redraws a row when equals fails.
 */
package app.daltavo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import app.market.MarketLineSelectListener
import app.util2.JsonRequestHelper

class HandicapChildAdapter(itemCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, OddsBasicViewHolder>(itemCallback) {
    var clickHandler: MarketLineSelectListener? = null

    companion object {
        val diffCallback = ItemDiffCallback<Any>(4)
    }


    override fun onBindViewHolder(holder: OddsBasicViewHolder, position: Int) {
        getItem(position)!!.also {
            // Every item must be an OutcomeBean; any other type throws ClassCastException here.
            it as OutcomeBean
            // Whole-number spreads print without decimals: -1.0 gives "-1" and 0.0 gives "0",
            // while positive ones go through JsonRequestHelper.joinInt with "+". Fractional
            // spreads keep their decimals, so 1.5 gives "+1.5" and -0.5 gives "-0.5".
            val handicapValue = if (it.spread == it.spread.toInt().toDouble()) {
                val intSpread = it.spread.toInt()
                if (intSpread > 0) JsonRequestHelper.joinInt(intSpread, "+") else intSpread.toString()
            } else {
                if (it.spread > 0) "+${it.spread}" else "${it.spread}"
            }
            holder.nameText.text = handicapValue
            val oddsStr = DaltaVoAdapter.parse1x2OddsStr(it.oddsMap)
            holder.oddsText.apply {
                text = oddsStr
                DaltaVoAdapter.setOddsTrendColor(
                    this, it.oddsTrend, holder.upIcon, holder.downIcon
                )
            }
            DaltaVoAdapter.setBackground(holder.itemView, it.isInCart)

            // The listener captures clickHandler as it is at bind time, so a newly assigned
            // clickHandler only reaches rows bound afterwards.
            holder.itemView.setOnClickListener(MatchRowListener(25, clickHandler, it))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OddsBasicViewHolder {
        return OddsBasicViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fun_bet_type_handicap_child, parent, false
            )
        )
    }
}
