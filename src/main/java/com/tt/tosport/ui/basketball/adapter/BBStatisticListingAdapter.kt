/*
 * Shows one row per match statistic in a RecyclerView, each with the statistic name, a home value,
 * an away value and a pair of progress bars. The adapter only inflates rows and hands each
 * Statistics entry to the holder, which does all of the formatting. For types 19, 20 and 21 each
 * side is shown as made/total followed by a dimmer percentage; for other types the plain home and
 * away numbers are shown. Both bars share one rounded-up maximum so their lengths can be compared
 * with each other.
 */
package com.tt.tosport.ui.basketball.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchEvents

class BBStatisticListingAdapter(private val arrStr: ArrayList<MatchEvents.Statistics>) :
    RecyclerView.Adapter<BBStatisticListingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bb_event_statistic, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(arrStr[position])
    }

    override fun getItemCount(): Int {
        return arrStr.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(arrStr: MatchEvents.Statistics) {
            val txtZdScore: TextView = itemView.findViewById(R.id.txtZdScore)
            val txtName: TextView = itemView.findViewById(R.id.txtName)
            val txtKdScore: TextView = itemView.findViewById(R.id.txtKdScore)
            val pZdBar: ProgressBar = itemView.findViewById(R.id.pZdBar)
            val pKdBar: ProgressBar = itemView.findViewById(R.id.pKdBar)
            txtName.text = arrStr.typeName
            // 检查 arrStr.type 是否在集合中
            if (setOf(19, 20, 21).contains(arrStr.type)) {
                // 主隊
                setScoreText(
                    txtZdScore,
                    arrStr.homeData,
                    arrStr.homeTotalData,
                    arrStr.homePercentages
                )
                // 客隊
                setScoreText(
                    txtKdScore,
                    arrStr.awayData,
                    arrStr.awayTotalData,
                    arrStr.awayPercentages
                )
            } else {
                // Other types show the raw home and away counts with no percentage part.
                txtZdScore.text = arrStr.home.toString()
                txtKdScore.text = arrStr.away.toString()
            }
            
            // 取得兩隊最大值，決定 ProgressBar 上限
            val upperLimit = calcUpperLimit(arrStr.home, arrStr.away)

            // The bars always use home and away, even for types 19 to 21, so their length follows
            // those fields and not the made/total fraction shown in the text.
            pZdBar.max = upperLimit
            pKdBar.max = upperLimit

            pZdBar.progress = arrStr.home
            pKdBar.progress = arrStr.away
        }

        /**
         * Rounds the larger value up to a fixed step so small numbers don't fill a bar: max(7, 3)
         * gives 10, max(12, 40) gives 50, 120 gives 150, and 180 stays 180. With 0 and 0 the limit
         * is 10. From 150 up, the larger bar is exactly full.
         */
        private fun calcUpperLimit(a: Int, b: Int): Int {
            val maxVal = maxOf(a, b)
            return when {
                maxVal < 10 -> 10
                maxVal < 50 -> 50
                maxVal < 100 -> 100
                maxVal < 150 -> 150
                else -> maxVal
            }
        }
        
        private fun setScoreText(
            txt: TextView,
            homeData: Int,
            homeTotalData: Int,
            homePercentages: String
        ) {
            // For example, homeData 5, homeTotalData 12 and a percentage of "42%" give
            // "5/12(42%)".
            val mainText = "$homeData/$homeTotalData"
            val subText = "($homePercentages)"
            
            // Build spannable string for different colors
            val spannableBuilder = SpannableStringBuilder()
            
            // Append main text
            spannableBuilder.append(mainText)
            // Span bounds are read from the builder length after each append, so the second span
            // starts exactly where the bracketed part begins.
            val mainTextEnd = spannableBuilder.length
            
            // Append sub text
            spannableBuilder.append(subText)
            val subTextEnd = spannableBuilder.length
            
            // Set main text color to white
            spannableBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(txt.context, R.color.white)),
                0,
                mainTextEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // Set sub text color to semi-transparent white
            spannableBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(txt.context, R.color.white_50)),
                mainTextEnd,
                subTextEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            txt.text = spannableBuilder
        }
    }
}
