/*
 * Binds each statistic row to a home score, an away score and two progress bars that share one
 * maximum. Rows of types 19, 20 and 21 show data, totals and percentages through
 * ScoreViewHolder.setScoreSpans. Other rows show the plain home and away numbers. Each row view
 * comes from item_bb_event_statistic, and the adapter only ever creates ScoreViewHolder rows.
 */
package app.matchdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchEvents

/**
 * Event statistics row adapter: shows the home and away values of each statistic
 * with a progress bar per side.
 */
class EventStatisticsAdapter(
    val arrStr: ArrayList<MatchEvents.Statistics>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = arrStr.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ScoreViewHolder instances.
        val scoreHolder = holder as ScoreViewHolder
        val statisticItem = arrStr[position]

        // The views are looked up again on every bind, because the holder keeps no references to
        // them.
        val txtZdScore: TextView = scoreHolder.itemView.findViewById(R.id.txtZdScore)
        val txtName: TextView = scoreHolder.itemView.findViewById(R.id.txtName)
        val txtKdScore: TextView = scoreHolder.itemView.findViewById(R.id.txtKdScore)
        val pZdBar: ProgressBar = scoreHolder.itemView.findViewById(R.id.pZdBar)
        val pKdBar: ProgressBar = scoreHolder.itemView.findViewById(R.id.pKdBar)

        txtName.text = statisticItem.typeName
        // types 19, 20 and 21 are shown with their totals and percentages
        if (statisticItem.type in listOf(19, 20, 21)) {
            ScoreViewHolder.setScoreSpans(
                txtZdScore,
                statisticItem.homeData,
                statisticItem.homeTotalData,
                statisticItem.homePercentages
            )
            ScoreViewHolder.setScoreSpans(
                txtKdScore,
                statisticItem.awayData,
                statisticItem.awayTotalData,
                statisticItem.awayPercentages
            )
        } else {
            txtZdScore.text = statisticItem.home.toString()
            txtKdScore.text = statisticItem.away.toString()
        }

        // round the bar maximum up to the next step; from 150 on the raw value is kept
        var maxProgress = maxOf(statisticItem.home, statisticItem.away)
        // For example, home 7 and away 3 give a max of 10. Home 60 and away 120 give 150. Home 200
        // and away 180 keep 200.
        maxProgress = when {
            maxProgress < 10 -> 10
            maxProgress < 50 -> 50
            maxProgress < 100 -> 100
            maxProgress < 150 -> 150
            else -> maxProgress
        }
        // Both bars get the same max, so their filled lengths can be compared side by side. Since
        // the max is never below either value, neither bar overflows.
        pZdBar.max = maxProgress
        pKdBar.max = maxProgress

        pZdBar.progress = statisticItem.home
        pKdBar.progress = statisticItem.away
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ScoreViewHolder(layoutInflater.inflate(R.layout.item_bb_event_statistic, parent, false))
    }
}
