/*
 * Lists match statistics as rows. Each row shows a home value and an away value around the
 * statistic's name. Two progress bars show each side's share of the combined total.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchEvents

class StatisticListingAdapter(private val arrStr: ArrayList<MatchEvents.Statistics>) :
    RecyclerView.Adapter<StatisticListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticListingAdapter.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_event_statistic, parent, false)
        return StatisticListingAdapter.ViewHolder(v)
    }

    /**
     * The row at a position binds the statistic at the same index of the list given to the
     * constructor.
     */
    override fun onBindViewHolder(holder: StatisticListingAdapter.ViewHolder, position: Int) {
        val statistic = arrStr[position]
        holder.bindItems(statistic)
    }

    override fun getItemCount(): Int {
        return arrStr.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(arrStr: MatchEvents.Statistics) {
            val txtZdScore = itemView.findViewById<TextView>(R.id.txtZdScore)
            val txtName = itemView.findViewById<TextView>(R.id.txtName)
            val txtKdScore = itemView.findViewById<TextView>(R.id.txtKdScore)

            val pZdBar = itemView.findViewById<ProgressBar>(R.id.pZdBar)
            val pKdBar = itemView.findViewById<ProgressBar>(R.id.pKdBar)

            txtName.text = arrStr.typeName
            // Type 25 values are shown with a percent sign. Every other type is shown as a bare
            // number.
            if (arrStr.type == 25) {
                txtZdScore.text = "${arrStr.home}%"
                txtKdScore.text = "${arrStr.away}%"
            } else {
                txtZdScore.text = arrStr.home.toString()
                txtKdScore.text = arrStr.away.toString()
            }

            // Each bar shows that side's share of home plus away, so home 3 and away 1 give 75 and
            // 25.
            val total = (arrStr.home + arrStr.away)
            // A zero total sets both bars to 0 instead of dividing by zero.
            val percentageHome = if (total > 0) {
                (arrStr.home.toDouble() / total) * 100
            } else {
                0
            }
            val percentageAway = if (total > 0) {
                (arrStr.away.toDouble() / total) * 100
            } else {
                0
            }

            // toInt truncates, so the two bars can add up to less than 100: home 1 and away 2 give
            // 33 and 66.
            pZdBar.progress = percentageHome.toInt()
            pKdBar.progress = percentageAway.toInt()
        }
    }
}
