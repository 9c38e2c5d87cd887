/*
 * Shows one statistic per row: the home value, the name and the away value, plus two progress bars
 * that split the total between the sides as percentages.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchEvents

class StatisticsAdapter(val statistics: ArrayList<out Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return statistics.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event_statistic, parent, false)
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Items must be MatchEvents.Statistics, since any other type throws ClassCastException.
        val statisticItem = statistics[position] as MatchEvents.Statistics
        val txtZdScore = holder.itemView.findViewById<TextView>(R.id.txtZdScore)
        val txtName = holder.itemView.findViewById<TextView>(R.id.txtName)
        val txtKdScore = holder.itemView.findViewById<TextView>(R.id.txtKdScore)
        val pZdBar = holder.itemView.findViewById<ProgressBar>(R.id.pZdBar)
        val pKdBar = holder.itemView.findViewById<ProgressBar>(R.id.pKdBar)

        txtName.text = statisticItem.typeName

        // Type 25 values get a percent sign, and all other types show as plain numbers.
        if (statisticItem.type == 25){
            txtZdScore.text = statisticItem.home.toString() + "%"
            txtKdScore.text = statisticItem.away.toString() + "%"
        }else{
            txtZdScore.text = statisticItem.home.toString()
            txtKdScore.text = statisticItem.away.toString()
        }

        // Each bar gets its side's share of the sum as a percentage, truncated by toInt: home 2
        // and away 1 give 66 and 33. A sum of zero or less sets both bars to 0, so no division by
        // zero happens.
        val total = statisticItem.home.plus(statisticItem.away)
        val zdBar = if (total > 0){statisticItem.home.toDouble().div(total) * 100} else {0}
        val kdBar = if (total > 0){statisticItem.away.toDouble().div(total) * 100} else {0}
        pZdBar.progress = zdBar.toInt()
        pKdBar.progress = kdBar.toInt()

    }
}
