/*
 * Holds direct references to the views of one knockout match row. They are looked up by id once,
 * when the holder is created, so binding never repeats findViewById. The fields group into team
 * logos and names, the not-started, in-progress and finished layouts with their own time and score
 * texts, the date, month and year texts, and the clickable content area, collect icon, back view
 * and bottom divider.
 */
package app.knockout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class KnockoutMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every field is declared non-null, so a layout that lacks one of these ids fails while the
     * holder is being built rather than later, at bind time.
     */
    val homeLogo: ImageView = view.findViewById(R.id.ivHomeTeam)
    val homeName: TextView = view.findViewById(R.id.tvHomeName)
    val awayLogo: ImageView = view.findViewById(R.id.ivAwayTeam)
    val awayName: TextView = view.findViewById(R.id.tvAwayName)
    val unStartLayout: ConstraintLayout = view.findViewById(R.id.clUnStart)
    val unStartTime: TextView = view.findViewById(R.id.tvStartTime)
    val goingLayout: ConstraintLayout = view.findViewById(R.id.clGoing)
    val goingTime: TextView = view.findViewById(R.id.tvGoingTime)
    val homeGoingScore: TextView = view.findViewById(R.id.tvHomeScore)
    val awayGoingScore: TextView = view.findViewById(R.id.tvAwayScore)
    val overLayout: ConstraintLayout = view.findViewById(R.id.clOver)
    val homeAllScore: TextView = view.findViewById(R.id.tvHomeAllScore)
    val awayAllScore: TextView = view.findViewById(R.id.tvAwayAllScore)
    val homeHalfScore: TextView = view.findViewById(R.id.tvHomeHalfScore)
    val awayHalfScore: TextView = view.findViewById(R.id.tvAwayHalfScore)
    val dateText: TextView = view.findViewById(R.id.tvDate)
    val monthText: TextView = view.findViewById(R.id.tvMonth)
    val yearText: TextView = view.findViewById(R.id.tvYear)

    val contentLayout: View = view.findViewById(R.id.cl_content)

    val collectIcon: ImageView = view.findViewById(R.id.ivMatchCollect)
    val backView: View = view.findViewById(R.id.v_back)
    val bottomLine: View = view.findViewById(R.id.vLineBottom)
}
