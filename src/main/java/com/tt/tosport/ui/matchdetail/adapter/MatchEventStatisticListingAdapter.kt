/*
 * Shows one match statistic per row, reading each row from a list of strings. Index 0 is the
 * label, 1 and 2 are the home and away values, and 3 and 4 are home and away fractions that drive
 * the two progress bars.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R

import java.math.BigDecimal

class MatchEventStatisticListingAdapter(private val arrStr: ArrayList<ArrayList<String>>) :
    RecyclerView.Adapter<MatchEventStatisticListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_statistic_event, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrStr[position]
        holder.bindItems( item)
    }

    override fun getItemCount(): Int {
        return arrStr.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(arrStr : ArrayList<String>) {
            val  txtZdScore = itemView.findViewById<TextView>(R.id.txtZdScore)
            val  txtName = itemView.findViewById<TextView>(R.id.txtName)
            val  txtKdScore = itemView.findViewById<TextView>(R.id.txtKdScore)
            val  pZdBar = itemView.findViewById<ProgressBar>(R.id.pZdBar)
            val  pKdBar = itemView.findViewById<ProgressBar>(R.id.pKdBar)
            txtName.text = arrStr[0]
            // Possession labels, in English or Chinese, carry fractions that are shown as
            // percentages; "0.55" becomes "55.0%".
            if (arrStr[0] == "Ball Possession" || arrStr[0] == "Half-Time Possession" || arrStr[0] == "控球率" || arrStr[0] == "半场控球"){
                val bdHome = BigDecimal(arrStr[1])
                val bdAway = BigDecimal(arrStr[2])
                txtZdScore.text = "${bdHome.multiply(BigDecimal(100)).toDouble()}%"
                txtKdScore.text = "${bdAway.multiply(BigDecimal(100)).toDouble()}%"
            }else{
                txtZdScore.text = arrStr[1]
                txtKdScore.text = arrStr[2]
            }
            // Any row needs at least five entries, and these must parse as BigDecimal or binding
            // throws.
            val bdHomePercent = BigDecimal(arrStr[3])
            val bdAwayPercent = BigDecimal(arrStr[4])
            // Scales a fraction to progress units and truncates it: "0.42" gives 42.
            pZdBar.progress = (bdHomePercent.toDouble() *100).toInt()
            pKdBar.progress = (bdAwayPercent.toDouble() *100).toInt()
        }
    }



}
