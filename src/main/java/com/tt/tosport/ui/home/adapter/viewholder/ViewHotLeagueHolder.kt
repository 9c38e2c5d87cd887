/*
 * Binds one match row in a home list from a MatchResponse.MatchVo: team names, logos, league name
 * and odds cells. It also sets click handlers that open the match detail screen, the league screen
 * through SelvaNorActivity, or the odds dialog through ShowOddsDialogListener. The companion
 * create inflates ItemHomeRollMatchBinding and hands its root to the constructor, where each child
 * view is looked up once. Each bind first wires listeners and odds through MatchUtils, then sets
 * text and images, then odds-row visibility, and finally passes the row to
 * MatchUtils.initMatchView.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeRollMatchBinding
import com.tt.tosport.response.MatchResponse
import app.collect.RollItem
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.view.AutoImageView

class ViewHotLeagueHolder(itemView: View,  val showOddsDialogListener: ShowOddsDialogListener) : BaseHomeViewHolder<RollItem>(itemView) {
    private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
    private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
    private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
    private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
    private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)

    /**
     * Declared nullable so the layout may lack this container; the visibility updates below then
     * do nothing.
     */
    private val llOdds: LinearLayout? = itemView.findViewById(R.id.llOdds)
    private val tvDraw: TextView = itemView.findViewById(R.id.tvDraw)
    private val tvHomeWin: TextView = itemView.findViewById(R.id.tvHomeWin)
    private val tvAwayWin: TextView = itemView.findViewById(R.id.tvAwayWin)
    val ivOddsMore: View = itemView.findViewById(R.id.ivOddsMore)
    val tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)
    /**
     * Adapter entry point; it passes only the match, so type and itemTitle keep their defaults and
     * a click never logs the upcoming-match analytics event.
     */
    override fun bind(item: RollItem) {
        bind(item.data)
    }

    /**
     * type and itemTitle only decide whether a click logs an analytics event; every other step of
     * the binding is the same for all values.
     */
    fun bind(match: MatchResponse.MatchVo,type:Int=-1,itemTitle:String?="") {
        // Shown only when the flag is exactly true; null counts as false.
        ivOddsMore.visibility=if (match.norneVioFlag ==true) View.VISIBLE else View.GONE
        ivOddsMore.setOnClickListener {
            showOddsDialogListener?.showDaltaVo(match)
        }
        tvLeagueName.setOnClickListener {
            // The league id falls back to leaugeId when leagueId is null.
            SelvaNorActivity.launch(
                itemView.context,
                match.leagueName,
                match.leagueId ?: match.leaugeId
            )
        }
        itemView.setOnClickListener{
            // Only type 2 with the title "Later" logs the event; the detail screen opens on every
            // click.
            if (type==2&&itemTitle=="Later"){
                FirebaseAnalytics.getInstance(itemView.context)
                        .logEvent("click_today_upcoming_match", AppConfig.getSportTypeBundle())
            }
            MatchUtils.startMatchDetailActivity(itemView.context,match)
        }
        // Fills the draw, home-win and away-win cells from the match, and the listener is passed
        // along with them.
        MatchUtils.getOddsTxtChar(
            tvDraw,
            tvHomeWin,
            tvAwayWin,
            match,showOddsDialogListener
        )
        tvLeagueName.text = match.leagueName
        tvHomeName.text = match.homeName
        tvAwayName.text = match.awayName
        ivHomeTeam.loadImage(match.homeLogo)
        ivAwayTeam.loadImage(match.awayLogo)
        // Odds are hidden for finished matches (and basketball status 14)
        if (match.statusId == AppConfig.MatchStatus.COMPLETE || (AppConfig.isBasketBall() && match.statusId == 14)){
            llOdds?.visibility=View.GONE
        }else{
            llOdds?.visibility=View.VISIBLE
        }
        // Runs after every field above is set, so any view it also touches ends up with its
        // values.
        MatchUtils.initMatchView(match, itemView)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches item views
         * itself.
         */
        fun create(parent: ViewGroup, showOddsDialogListener: ShowOddsDialogListener): ViewHotLeagueHolder {
            val binding = ItemHomeRollMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHotLeagueHolder(binding.root,showOddsDialogListener)
        }
    }
}
