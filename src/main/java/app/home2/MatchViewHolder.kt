/*
 * Shows one match row: league and team names, team logos, home, draw and away odds, and a collect
 * button. create inflates item_match, and the constructor looks up every child view once. bind
 * then fills these views from a MatchResponse.MatchVo, installs fresh click listeners and hides
 * the odds area for finished matches.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.network.AppConfig
import app.network.MatchCollectUtils
import app.network.OddsViewHelper
import callback.HomeCallback
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.view.AutoImageView
import com.tt.tosport.view.MatchUiType
import com.tt.tosport.view.getMatchUiType

class MatchViewHolder(
    view: View, val oddsListener: HomeCallback?,
) : DravaRenDelayedAction(view) {

    private val homeName: TextView = view.findViewById(R.id.tvHomeName)
    private val awayName: TextView = view.findViewById(R.id.tvAwayName)
    private val leagueName: TextView = view.findViewById(R.id.tvLeagueName)
    private val homeScore: TextView = view.findViewById(R.id.tvHomeScore)
    private val awayScore: TextView = view.findViewById(R.id.tvAwayScore)
    private val time: TextView = view.findViewById(R.id.tvTime)
    private val homeWinOdds: TextView = view.findViewById(R.id.tvHomeWin)
    private val drawOdds: TextView = view.findViewById(R.id.tvDraw)
    private val awayWinOdds: TextView = view.findViewById(R.id.tvAwayWin)
    private val collectIcon: ImageView = view.findViewById(R.id.ivMatchCollect)
    private val oddsMoreIcon: View = view.findViewById(R.id.ivOddsMore)
    /**
     * This view is nullable, so a layout without llOdds is accepted and the visibility changes
     * below are skipped.
     */
    private val oddsLayout: View? = view.findViewById(R.id.llOdds)
    private val awayLogo: AutoImageView = view.findViewById(R.id.ivAwayTeam)
    private val homeLogo: AutoImageView = view.findViewById(R.id.ivHomeTeam)

    fun bind(
        match: MatchResponse.MatchVo,
        position: Int = -1,
        tab: String = "",
        callback: ((Boolean) -> Unit)? = null
    ) {

        // The "more odds" icon shows only when norneVioFlag is true and an odds listener exists.
        // With a null listener a tap would have nowhere to go.
        oddsMoreIcon.visibility = if (match.norneVioFlag == true && oddsListener != null) View.VISIBLE else View.GONE
        // Each bind replaces these listeners, so a reused row's taps refer to the match just bound
        // rather than an earlier one.
        oddsMoreIcon.setOnClickListener(MatchClickListener(this, match))
        leagueName.setOnClickListener(MatchClickListener(match, this))
        itemView.setOnClickListener(OutcomeClickListener(position, tab, this, match))
        OddsViewHelper.bindOddsRow(drawOdds, homeWinOdds, awayWinOdds, match, oddsListener)
        // callback, when given, is passed on as the collect button's change hook.
        MatchCollectUtils.bindCollectButtonForVo(
            collectIcon, match, onCollectChanged = callback
        )
        leagueName.text = match.leagueName
        homeName.text = match.homeName
        awayName.text = match.awayName
        // 使用公共方法加载主客队伍图
        homeLogo.loadImage(match.homeLogo)
        awayLogo.loadImage(match.awayLogo)
        // Only FINISHED hides the odds area; every other type for the current sport shows it
        // again, so a reused row does not stay hidden.
        val type = getMatchUiType(match, AppConfig.currentSportType)
        if (type == MatchUiType.FINISHED) {
            oddsLayout?.visibility = View.GONE
        } else {
            oddsLayout?.visibility = View.VISIBLE
        }
        OddsViewHelper.bindMatchViewWithMainColor(12, itemView, null, match)
    }

    companion object {
        fun create(parent: ViewGroup, oddsListener: HomeCallback?): MatchViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_match, parent, false)
            return MatchViewHolder(view, oddsListener)
        }
    }


}
