/*
 * Shows a list of OutcomeBean outcomes. Each row has a label built from the outcome's field type,
 * its odds text, an up or down trend marker, and a background that depends on whether the outcome
 * is in the cart. Items arrive through ListAdapter.submitList, and DIFF_CALLBACK decides which
 * rows change. The formatting helpers come from DaltaVoAdapter. Taps go to onItemClick with the
 * position the row was bound at.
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

class HalfOrFullAdapter :
    ListAdapter<OutcomeBean, HalfOrFullAdapter.OutcomeViewHolder>(DIFF_CALLBACK) {

    /**
     * This is passed into each bind, so rows that are already bound keep the old value until they
     * are bound again; when it is null, taps do nothing.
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
                .inflate(R.layout.item_fun_bet_type_half_full_child, parent, false)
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

            // Upper-cases the field type and turns underscores into slashes, so "a_b" shows as
            // "A/B"; a null field type shows "-".
            tvOddsName.text = item.oddsFieldType?.uppercase()?.replace("_", "/") ?: "-"
            tvOdds.text = DaltaVoAdapter.parse1x2OddsStr(item.oddsMap)
            DaltaVoAdapter.setOddsTrendColor(tvOdds, item.oddsTrend, ivOddsUp, ivOddsDown)
            DaltaVoAdapter.setBackground(itemView, item.isInCart)
            itemView.setOnClickListener {
                // index is the adapter position at bind time, not at tap time.
                onItemClick?.invoke(index, item)
            }
        }
    }
}
