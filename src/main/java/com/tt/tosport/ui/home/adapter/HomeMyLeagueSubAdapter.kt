/*
 * Shows a league's matches from the second one onward as match cards, one card per row. It reads
 * the league's match list from the `homeLeague` pair, which the caller can replace.
 * `onBindViewHolder` shifts each row position by one and hands the match to `ViewHolder.bindItem`.
 * `bindItem` fills in the names, logos and odds, shows or hides the odds row by match status, and
 * wires the clicks. A plain tap on a card goes to the `clickItem` callback, an odds tap goes to
 * `clickOddsListener`, and a league-name tap opens the league screen.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.data.HomeLeagueInfo
import com.tt.tosport.response.MatchResponse.MatchVo
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.view.AutoImageView

class HomeMyLeagueSubAdapter(private val context: Context, var homeLeague: Pair<String, HomeLeagueInfo>,var clickOddsListener: ShowOddsDialogListener,val clickItem : ((MatchVo, ViewHolder) -> Unit)? = null) : RecyclerView.Adapter<HomeMyLeagueSubAdapter.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_LEAGUE_SUB = -99
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.item_home_my_league_sub,
            parent, false
        )
        return ViewHolder(v)
    }

    // The first match of the league is shown elsewhere, so this list starts at index 1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(homeLeague,position + 1,clickOddsListener,clickItem = clickItem)
    }
    /**
     * One row fewer than the list, because index 0 is left out. A league with 3 matches gives 2
     * rows, bound to indexes 1 and 2.
     */
    override fun getItemCount() = homeLeague.second.list.size -1

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
        private val clGoing: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)

        private val clUnStart: ConstraintLayout = itemView.findViewById(R.id.clUnStart)
        private val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
        private val tvStartDate: TextView = itemView.findViewById(R.id.tvStartDate)

        private val clOver: ConstraintLayout = itemView.findViewById(R.id.clOver)
        private val tvHomeScoreOver: TextView = itemView.findViewById(R.id.tvHomeScoreOver)
        private val tvAwayScoreOver: TextView = itemView.findViewById(R.id.tvAwayScoreOver)
        private val tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)

        private val ivOddsMore: View = itemView.findViewById(R.id.ivOddsMore)
        private val clRecommendMatch = itemView.findViewById<ConstraintLayout>(R.id.clRecommendMatch)



        private val tvDraw: TextView = itemView.findViewById(R.id.tvDraw)
        private val tvHomeWin: TextView = itemView.findViewById(R.id.tvHomeWin)
        private val tvAwayWin: TextView = itemView.findViewById(R.id.tvAwayWin)


        private val vBottom1: View = itemView.findViewById(R.id.vBottom1)
        private val vBottom2: View = itemView.findViewById(R.id.vBottom2)
        private val llOdds = itemView.findViewById<LinearLayout>(R.id.llOdds)
        val clCardTop: ConstraintLayout = itemView.findViewById(R.id.clCardTop)

        /**
         * The `position` argument is an index into the match list, not an adapter position.
         * `isFirst` defaults to false, and this adapter never passes it, so here the bottom views
         * are always GONE.
         */
        fun bindItem(homeLeague: Pair<String, HomeLeagueInfo>, position: Int,
                     oddsDialogListener: ShowOddsDialogListener?, isFirst: Boolean = false,
                     clickItem : ((MatchVo, ViewHolder) -> Unit)? = null){
            val result = homeLeague.second.list[position]
            // The bottom views show only for a first card whose league is collapsed and has more
            // matches. With 2 matches, vBottom1 shows and vBottom2 is INVISIBLE, so it keeps its
            // space; with 3 or more, both show.
            if (isFirst && !homeLeague.second.isExpanded && homeLeague.second.list.size > 1){
                vBottom1.visibility = View.VISIBLE
                vBottom2.visibility = if (homeLeague.second.list.size > 2) View.VISIBLE else View.INVISIBLE
            }else{
                vBottom1.visibility = View.GONE
                vBottom2.visibility = View.GONE
            }
            MatchUtils.getOddsTxtChar(tvDraw,tvHomeWin,tvAwayWin,result,oddsDialogListener)
            // `norneVioFlag` is nullable, so null hides the button just as false does.
            ivOddsMore.isVisible = result.norneVioFlag == true
            ivOddsMore.setOnClickListener {
                oddsDialogListener?.showDaltaVo(result)
            }
            itemView.setOnClickListener {
                // Rows from this adapter have a list index of 1 or more, and a one-match list
                // gives no rows. So taps here always reach `clickItem`, which also gets the
                // holder.
                if (homeLeague.second.list.size == 1 || (position == 0 && homeLeague.second.isExpanded)){
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("click_today_upcoming_match", AppConfig.getSportTypeBundle())
                    MatchUtils.startMatchDetailActivity(itemView.context,result)
                }else{
                    clickItem?.invoke(result,this)
                }
            }
            tvLeagueName.text = result.leagueName

            tvLeagueName.setOnClickListener {
                // `leagueId` is used when it is set; otherwise `leaugeId` is passed.
                SelvaNorActivity.launch(itemView.context,result.leagueName,result.leagueId ?: result.leaugeId)
            }

            //队伍名称
            tvHomeName.text = result.homeName
            tvAwayName.text = result.awayName

            ivHomeTeam.loadImage(result.homeLogo)
            ivAwayTeam.loadImage(result.awayLogo)

            // The odds row hides for completed matches, and for basketball also when status is 14.
            // A football match with status 14 still shows its odds.
            if (result.statusId != AppConfig.MatchStatus.COMPLETE &&
                (!AppConfig.isBasketBall || result.statusId != 14)) {// 未完结显示
                llOdds?.visibility = View.VISIBLE
            } else {
                llOdds?.visibility = View.GONE
            }
            // Runs after all fields are set and gets the whole card view along with the match.
            MatchUtils.initMatchView(result,itemView)
        }
    }
}
