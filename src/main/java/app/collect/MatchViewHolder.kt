/*
 * Binds one match row. The holder looks up its views once at creation, and bindItem fills them
 * from a MatchVo: odds, collect state, click handlers, team names and logos. bindItem also writes
 * the row's on-screen left edge into a map the caller owns, so that map is shared across every
 * bind the caller makes.
 */
package app.collect

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse.MatchVo
import com.tt.tosport.view.AutoImageView
import app.network.MatchCollectUtils
import app.network.OddsViewHelper
import app.ui.click.ClickHandler
import callback.HomeCallback
import java.util.HashMap

class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val awayLogo: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
    val homeLogo: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
    val homeName: TextView = itemView.findViewById(R.id.tvHomeName)
    val awayName: TextView = itemView.findViewById(R.id.tvAwayName)

    init {
        // Looked up but not kept
        val goingLayout: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        val time: TextView = itemView.findViewById(R.id.tvTime)
        val homeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        val awayScore: TextView = itemView.findViewById(R.id.tvAwayScore)
        val unStartLayout: ConstraintLayout = itemView.findViewById(R.id.clUnStart)
        val startTime: TextView = itemView.findViewById(R.id.tvStartTime)
        val startDate: TextView = itemView.findViewById(R.id.tvStartDate)
        val overLayout: ConstraintLayout = itemView.findViewById(R.id.clOver)
        val homeScoreOver: TextView = itemView.findViewById(R.id.tvHomeScoreOver)
        val awayScoreOver: TextView = itemView.findViewById(R.id.tvAwayScoreOver)
    }

    val oddsButton: View = itemView.findViewById(R.id.ivOddsMore)
    val collectIcon: ImageView = itemView.findViewById(R.id.ivMatchCollect)
    val matchLayout: ConstraintLayout = itemView.findViewById(R.id.clRecommendMatch)
    val drawOdds: TextView = itemView.findViewById(R.id.tvDraw)
    val homeWinOdds: TextView = itemView.findViewById(R.id.tvHomeWin)
    val awayWinOdds: TextView = itemView.findViewById(R.id.tvAwayWin)

    /**
     * Runs on each bind. The click listeners are set again every time, so a recycled holder never
     * keeps the previous match's handlers. With a null fragment, the odds button click does
     * nothing.
     */
    fun bindItem(item: MatchVo, context: Context, itemPosition: HashMap<Int, Int>, position: Int, fragment: HomeCallback?) {
        OddsViewHelper.bindOddsRow(drawOdds, homeWinOdds, awayWinOdds, item, fragment)
        // Only an exact true shows the odds button. False or null hides it with GONE, so it takes
        // no space in the layout.
        val flag = (item.getNorneVioFlag() == true)
        oddsButton.visibility =
            if (flag) View.VISIBLE else View.GONE
        // Kind 0 here, though MatchClickListener handles every kind the same way.
        oddsButton.setOnClickListener(MatchClickListener(fragment, item, 0))
        MatchCollectUtils.updateCollectStatus(collectIcon, item, null, null, null, 124)
        matchLayout.setOnClickListener(ClickHandler(
            20,
            context,
            item
        ))
        // Fills a new Rect with the view's visible area in screen coordinates. Its left x is
        // stored under this adapter position and replaces any earlier value for that position.
        itemPosition[position] = Rect().also(itemView::getGlobalVisibleRect).left
        homeName.text = item.getHomeName()
        awayName.text = item.getAwayName()
        homeLogo.loadImage(item.getHomeLogo())
        awayLogo.loadImage(item.getAwayLogo())
        OddsViewHelper.bindMatchViewWithMainColor(
            12,
            itemView,
            null,
            item
        )
    }
}
