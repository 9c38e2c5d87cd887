/*
 * Shows handicap outcomes as a list of rows, each with a signed handicap label, odds text, a trend
 * marker and a cart-dependent background. Items come in through submitList and are diffed by uid
 * and equals. The shared formatting helpers come from DaltaVoAdapter. A tap reports the item's own
 * originIndex together with the item to onItemClick.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R

class HandicapAdapter : ListAdapter<OutcomeBean, HandicapAdapter.OutcomeViewHolder>(DIFF_CALLBACK) {

    /**
     * When this is null, taps do nothing; it is captured at bind time.
     */
    var onItemClick: ((position: Int, OutcomeBean) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OutcomeBean>() {
            override fun areItemsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                // Rows are matched by uid, and then compared with equals to decide whether they
                // need to be bound again.
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutcomeViewHolder {
        return OutcomeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fun_bet_type_handicap_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OutcomeViewHolder, position: Int) {
        holder.bind(getItem(position), position, onItemClick)
    }

    class OutcomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOddsName = view.findViewById<TextView>(R.id.tvOddsName)
        val tvOdds = view.findViewById<TextView>(R.id.tvOdds)
        val ivOddsDown = itemView.findViewById<ImageView>(R.id.ivOddsDown)
        val ivOddsUp = itemView.findViewById<ImageView>(R.id.ivOddsUp)

        @SuppressLint("SetTextI18n")
        fun bind(
            item: OutcomeBean, index: Int,
            onItemClick: ((position: Int, OutcomeBean) -> Unit)?
        ) {
            // Whole-number handicaps drop the decimal and get a plus sign when positive: 1.0 shows
            // "+1", -1.0 shows "-1" and 0.0 shows "0". Other values print as the Double, so 0.5
            // shows "0.5" and -0.25 shows "-0.25", with no plus sign.
            tvOddsName.text = if ((item.handicap % 1.0) == 0.0) {
                val handicap = item.handicap.toInt()
                if (handicap > 0) {
                    "+$handicap"
                } else {
                    "$handicap"
                }
            } else {
                "${item.handicap}"
            }

            tvOdds.text = DaltaVoAdapter.parse1x2OddsStr(item.oddsMap)
            DaltaVoAdapter.setOddsTrendColor(tvOdds, item.oddsTrend, ivOddsUp, ivOddsDown)
            DaltaVoAdapter.setBackground(itemView, item.isInCart)
            itemView.setOnClickListener {
                // Reports the index stored in the item rather than the adapter position, so the
                // value stays the same however the list is filtered or reordered.
                onItemClick?.invoke(item.originIndex, item)
            }
        }
    }
}
