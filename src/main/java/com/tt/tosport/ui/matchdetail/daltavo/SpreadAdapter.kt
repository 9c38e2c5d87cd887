/*
 * Shows a list of OutcomeBean spread outcomes in a RecyclerView, one row each, with a signed
 * spread label, the odds text and trend arrows. ListAdapter compares each submitted list against
 * the last one using DIFF_CALLBACK. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * the item to OutcomeViewHolder.bind. The odds text, trend colour and cart highlight come from
 * shared helpers on DaltaVoAdapter's companion. A tap reports the item back through onItemClick.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoAdapter.Companion.parse1x2OddsStr
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoAdapter.Companion.setBackground
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoAdapter.Companion.setOddsTrendColor

class SpreadAdapter : ListAdapter<OutcomeBean, SpreadAdapter.OutcomeViewHolder>(DIFF_CALLBACK) {

    /**
     * bind receives this value and its click listener captures it, so replacing the callback later
     * only reaches rows once they are bound again.
     */
    var onItemClick: ((position: Int, data: OutcomeBean) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OutcomeBean>() {
            override fun areItemsTheSame(
                oldItem: OutcomeBean,
                newItem: OutcomeBean
            ): Boolean {
                // Rows are matched by uid alone, so an item whose odds change but whose uid stays
                // is treated as a change to the same row, not as a removal and an insertion.
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(
                oldItem: OutcomeBean,
                newItem: OutcomeBean
            ): Boolean {
                // Relies on OutcomeBean's equals, and any difference it reports makes that row
                // bind again.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OutcomeViewHolder {
        return OutcomeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fun_bet_type_handicap_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OutcomeViewHolder, position: Int) {
        // The click reports item.originIndex, not this adapter position.
        holder.bind(getItem(position), position, onItemClick)
    }

    class OutcomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOddsName: TextView = view.findViewById(R.id.tvOddsName)
        val tvOdds: TextView = view.findViewById(R.id.tvOdds)
        val ivOddsDown: ImageView = itemView.findViewById(R.id.ivOddsDown)
        val ivOddsUp: ImageView = itemView.findViewById(R.id.ivOddsUp)


        fun bind(
            item: OutcomeBean,
            position: Int,
            onItemClick: ((position: Int, data: OutcomeBean) -> Unit)?
        ) {
            // Whole-number spreads drop the decimal: 1.0 shows "+1", -2.0 shows "-2", and 0.0
            // shows "0" because zero is not above zero. Fractional spreads keep Double.toString,
            // so 0.5 shows "+0.5" and -1.25 shows "-1.25".
            tvOddsName.text = if (item.spread == item.spread.toInt().toDouble()) {
                if (item.spread.toInt() > 0) {
                    "+${item.spread.toInt()}"
                } else {
                    item.spread.toInt().toString()
                }
            } else {
                if (item.spread > 0) {
                    "+${item.spread}"
                } else {
                    item.spread.toString()
                }
            }
            tvOdds.text = parse1x2OddsStr(item.oddsMap)
            setOddsTrendColor(tvOdds, item.oddsTrend, ivOddsUp, ivOddsDown)
            setBackground(itemView, item.isInCart)
            // The listener is set again on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener {
                onItemClick?.invoke(item.originIndex, item)
            }
        }

    }
}
