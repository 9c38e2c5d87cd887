/*
 * Shows handicap outcomes in a list that may hold placeholder entries, which keep their slot but
 * are hidden. Real entries get a handicap label from DaltaVoAdapter.parseHandicapStr, except when
 * the handicap is zero, plus odds text, trend markers and a cart-dependent background. Items come
 * in through submitList and are diffed by uid and equals. A tap reports the row's adapter
 * position, read at the moment of the click.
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

class HandicapAdapter2 :
    ListAdapter<OutcomeBean, HandicapAdapter2.OutcomeViewHolder>(DIFF_CALLBACK) {

    /**
     * When this is null, taps do nothing; it is captured at bind time.
     */
    var onItemClick: ((position: Int, OutcomeBean) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OutcomeBean>() {
            override fun areItemsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                // Placeholders need distinct uids too, or DiffUtil would treat them as the same
                // item.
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
        val item = getItem(position)

        // 判断是否为占位符
        if (item.uid.startsWith("empty_") || item.originIndex == -1) {
            // 占位符，设置为不可见
            holder.itemView.visibility = View.INVISIBLE
        } else {
            // 正常显示
            holder.itemView.visibility = View.VISIBLE
            holder.bind(item, onItemClick)
        }
    }

    class OutcomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOddsName = view.findViewById<TextView>(R.id.tvOddsName)
        val tvOdds = view.findViewById<TextView>(R.id.tvOdds)
        val ivOddsDown = itemView.findViewById<ImageView>(R.id.ivOddsDown)
        val ivOddsUp = itemView.findViewById<ImageView>(R.id.ivOddsUp)

        @SuppressLint("SetTextI18n")
        fun bind(
            item: OutcomeBean,
            onItemClick: ((position: Int, OutcomeBean) -> Unit)?
        ) {
            // An exact zero handicap skips parseHandicapStr.
            tvOddsName.text = if (item.handicap == 0.0) {
                // handicap为0时显示0不转换
                "0"
            } else {
                DaltaVoAdapter.parseHandicapStr(item.oddsFieldId, item.handicap)
            }

            tvOdds.text = DaltaVoAdapter.parse1x2OddsStr(item.oddsMap)

            DaltaVoAdapter.setOddsTrendColor(tvOdds, item.oddsTrend, ivOddsUp, ivOddsDown)
            DaltaVoAdapter.setBackground(itemView, item.isInCart)

            itemView.setOnClickListener {
                // 仅在位置有效时回调
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(position, item)
                }
            }
        }
    }
}
