/*
 * Looks up, once per inflated row, the views of one knockout match item, so that bindItemHolder
 * can write names, logos, scores, date and bookmark state without repeated findViewById calls.
 */
package app.league.knockout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val homeLogo: ImageView = view.findViewById(R.id.ivHomeTeam)
	val homeName: TextView = view.findViewById(R.id.tvHomeName)
	val awayLogo: ImageView = view.findViewById(R.id.ivAwayTeam)
	val awayName: TextView = view.findViewById(R.id.tvAwayName)
	/**
	 * There are three status layouts: not started, live and finished. bindItemHolder hides the
	 * first two and always shows the finished one.
	 */
	val notStartedLayout: ConstraintLayout = view.findViewById(R.id.clUnStart)
	val startTimeText: TextView = view.findViewById(R.id.tvStartTime)
	val goingLayout: ConstraintLayout = view.findViewById(R.id.clGoing)
	val goingTimeText: TextView = view.findViewById(R.id.tvGoingTime)
	val homeScoreText: TextView = view.findViewById(R.id.tvHomeScore)
	val awayScoreText: TextView = view.findViewById(R.id.tvAwayScore)
	val overLayout: ConstraintLayout = view.findViewById(R.id.clOver)

	/**
	 * These hold the final totals, where bindItemHolder writes the score text, including
	 * penalties, and the winner or loser color.
	 */
	val homeTotalScore: TextView = view.findViewById(R.id.tvHomeAllScore)
	val awayTotalScore: TextView = view.findViewById(R.id.tvAwayAllScore)
	val homeHalfScoreText: TextView = view.findViewById(R.id.tvHomeHalfScore)
	val awayHalfScoreText: TextView = view.findViewById(R.id.tvAwayHalfScore)


	/**
	 * bindItemHolder hides this view, and the month and year texts below carry the match date
	 * instead.
	 */
	val dateText: TextView = view.findViewById(R.id.tvDate)
	val monthText: TextView = view.findViewById(R.id.tvMonth)
	val yearText: TextView = view.findViewById(R.id.tvYear)
	val contentLayout: View = view.findViewById(R.id.cl_content)
	val bookmarkIcon: ImageView = view.findViewById(R.id.ivMatchCollect)
	val backView: View = view.findViewById(R.id.v_back)
	/**
	 * This is the divider under the row, which bindItemHolder hides on the last position only.
	 */
	val bottomLine: View = view.findViewById(R.id.vLineBottom)

}
