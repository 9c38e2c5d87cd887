/*
 * Shows total rows, where each TotalOutcomeBean holds a total line and optional over and under
 * outcomes displayed as two tappable odds cells. ListAdapter diffs submitted lists with
 * DIFF_CALLBACK, and onBindViewHolder passes each item and both callbacks to bind. A tap on the
 * first cell goes to onItemClick and a tap on the second goes to onItemClick2, each with that
 * side's originIndex and its OutcomeBean. The odds text, trend arrows and highlight come from
 * DaltaVoAdapter's companion helpers, and a cell is highlighted when its overId or underId is
 * non-empty.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoAdapter.Companion.parse1x2OddsStr
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoAdapter.Companion.setBackground
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoAdapter.Companion.setOddsTrendColor

class TotalAdapter : ListAdapter<TotalOutcomeBean, TotalAdapter.OutcomeViewHolder>(DIFF_CALLBACK) {

    var onItemClick: ((position: Int, data: OutcomeBean) -> Unit)? = null
    /**
     * Receives taps on the under cell, while onItemClick receives taps on the over cell.
     */
    var onItemClick2: ((position: Int, data: OutcomeBean) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TotalOutcomeBean>() {
            override fun areItemsTheSame(
                oldItem: TotalOutcomeBean,
                newItem: TotalOutcomeBean
            ): Boolean {
                // Identity needs matching oddsFieldId on both sides, where null equals null, plus
                // equal overId and underId. A change in overId or underId therefore makes the row
                // count as a different item, which is replaced rather than updated in place.
                return oldItem.over?.oddsFieldId == newItem.over?.oddsFieldId
                        && oldItem.under?.oddsFieldId == newItem.under?.oddsFieldId
                        && oldItem.overId == newItem.overId
                        && oldItem.underId == newItem.underId
            }

            override fun areContentsTheSame(
                oldItem: TotalOutcomeBean,
                newItem: TotalOutcomeBean
            ): Boolean {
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
                .inflate(R.layout.item_fun_bet_type_total_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OutcomeViewHolder, position: Int) {
        // No adapter position is passed, so clicks report each outcome's originIndex.
        holder.bind(getItem(position), onItemClick,onItemClick2)
    }

    class OutcomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTotal: TextView = view.findViewById(R.id.tvTotal)
        val tvOdds1: TextView = view.findViewById(R.id.tvOdds1)
        val tvOdds2: TextView = view.findViewById(R.id.tvOdds2)
        val linItem1: ConstraintLayout = view.findViewById(R.id.linItem1)
        val linItem2: ConstraintLayout = view.findViewById(R.id.linItem2)
        val ivOddsDown1: ImageView = itemView.findViewById(R.id.ivOddsDown1)
        val ivOddsDown2: ImageView = itemView.findViewById(R.id.ivOddsDown2)
        val ivOddsUp1: ImageView = itemView.findViewById(R.id.ivOddsUp1)
        val ivOddsUp2: ImageView = itemView.findViewById(R.id.ivOddsUp2)

        fun bind(
            item: TotalOutcomeBean,
            onItemClick: ((position: Int, data: OutcomeBean) -> Unit)?,
            onItemClick2: ((position: Int, data: OutcomeBean) -> Unit)?
        ) {
            // A total of exactly 0.0 shows "-". Any other value uses Double.toString, so 2.5 shows
            // "2.5" and 3.0 shows "3.0", with no trimming of whole numbers as SpreadAdapter does.
            tvTotal.text = if (item.total == 0.0) {
                "-"
            } else {
                item.total.toString()
            }
            // With a null side, its odds show "-" in plain white without arrows, its highlight is
            // cleared and its click listener is removed.
            item.over?.let {
                tvOdds1.text = parse1x2OddsStr(it.oddsMap)
                setOddsTrendColor(tvOdds1, it.oddsTrend, ivOddsUp1, ivOddsDown1)
                // Highlighted only when overId is non-null and non-empty, so both null and ""
                // leave the cell unhighlighted.
                setBackground(linItem1, item.overId?.isNotEmpty() == true)
                // The lambda names its parameter view, so it inside the lambda still refers to the
                // over outcome captured at bind time.
                linItem1.setOnClickListener {view ->
                    onItemClick?.invoke(it.originIndex,it)
                }
            } ?: run {
                tvOdds1.text = "-"
                setOddsTrendColor(tvOdds1, null, ivOddsUp1, ivOddsDown1)
                setBackground(linItem1, false)
                linItem1.setOnClickListener(null)
            }
            item.under?.let {
                tvOdds2.text = parse1x2OddsStr(it.oddsMap)
                setOddsTrendColor(tvOdds2, it.oddsTrend, ivOddsUp2, ivOddsDown2)
                // Highlighted only when underId is non-null and non-empty, mirroring the over
                // cell.
                setBackground(linItem2, item.underId?.isNotEmpty() == true)
                // it here is the under outcome, and the tap goes to onItemClick2 rather than
                // onItemClick.
                linItem2.setOnClickListener {view ->
                    onItemClick2?.invoke(it.originIndex,it)
                }
            } ?: run {
                tvOdds2.text = "-"
                setOddsTrendColor(tvOdds2, null, ivOddsUp2, ivOddsDown2)
                setBackground(linItem2, false)
                linItem2.setOnClickListener(null)
            }
        }

    }
}
