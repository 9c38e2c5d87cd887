/*
 * Binds match search results into a RecyclerView, one row per match, with a single placeholder row
 * when the list is empty. getItemCount and getItemViewType both decide on whether the list is
 * empty. onCreateViewHolder inflates either the placeholder layout or the match row, and
 * onBindViewHolder hands each match plus the match before it to ViewHolder.bindItem. bindItem
 * picks which of clUnStart, clGoing and clOver to show from the match status, and fills in times,
 * scores and colours. It shows a date header only on the first row of each run of equal matchDate
 * values. Tapping a row opens match details, and tapping the league name opens SelvaNorActivity.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.SearchMatchResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import app.network.AppConfig
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.MatchUtils

/**
 * The adapter keeps the list reference it is given. list is public and mutable and nothing here
 * observes it, so after replacing or changing it the caller must call one of RecyclerView's notify
 * methods for the rows to update.
 */
class SearchMatchAdapter(
    private val context: Context,
    var list : ArrayList<SearchMatchResponse.MatchVo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType: TYPE_EMPTY for the lone placeholder row,
     * TYPE_ITEM for every match row.
     */
    private val TYPE_EMPTY = -1
    private val TYPE_ITEM = 1

    /**
     * Looks up all views of one match row once, when the holder is created, so each rebind only
     * reassigns text, colours, listeners and visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLeague = itemView.findViewById<TextView>(R.id.tvLeague)
        private val ivHomeTeam = itemView.findViewById<ImageView>(R.id.ivHomeTeam)
        private val tvHomeName = itemView.findViewById<TextView>(R.id.tvHomeName)
        private val ivAwayTeam = itemView.findViewById<ImageView>(R.id.ivAwayTeam)
        private val tvAwayName = itemView.findViewById<TextView>(R.id.tvAwayName)
        private val clUnStart = itemView.findViewById<ConstraintLayout>(R.id.clUnStart)
        private val tvStartTime = itemView.findViewById<TextView>(R.id.tvStartTime)
        private val tvStartDate = itemView.findViewById<TextView>(R.id.tvStartDate)
        private val clGoing = itemView.findViewById<ConstraintLayout>(R.id.clGoing)
        private val tvGoingTime = itemView.findViewById<TextView>(R.id.tvGoingTime)
        private val tvHomeScore = itemView.findViewById<TextView>(R.id.tvHomeScore)
        private val tvAwayScore = itemView.findViewById<TextView>(R.id.tvAwayScore)
        private val clOver = itemView.findViewById<ConstraintLayout>(R.id.clOver)
        private val tvHomeAllScore = itemView.findViewById<TextView>(R.id.tvHomeAllScore)
        private val tvAwayAllScore = itemView.findViewById<TextView>(R.id.tvAwayAllScore)
        private val tvHomeHalfScore = itemView.findViewById<TextView>(R.id.tvHomeHalfScore)
        private val tvAwayHalfScore = itemView.findViewById<TextView>(R.id.tvAwayHalfScore)
        private val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
        private val llJustResult = itemView.findViewById<View>(R.id.ll_just_result)
        /**
         * lastData is the item one position earlier, or null for the first row, and is used only
         * to hide a repeated date header. Because holders are recycled, each branch sets the
         * visibility of clUnStart, clGoing and clOver itself. A status that matches no branch of
         * the status switch leaves them as the previous bind set them.
         */
        fun bindItem(itemData: SearchMatchResponse.MatchVo, context: Context, position: Int, lastData: SearchMatchResponse.MatchVo?) {
            // Copies matchTime into transitionTime on the list item itself. Later binds of the
            // same item skip this step, and the start-time code below has a value to parse as
            // epoch seconds.
            if (itemData.transitionTime == null) {
                itemData.transitionTime = itemData.matchTime.toString()
            }
            tvLeague.text = itemData.competitionName
            tvHomeName.text = itemData.homeName
            tvAwayName.text = itemData.awayName
            // Listeners are reassigned on every bind, replacing those left by whichever item this
            // recycled view showed before.
            itemView.setOnClickListener {
                MatchUtils.startMatchDetailActivity(context,itemData.matchId,itemData.homeName,itemData.awayName)
            }
            tvLeague.setOnClickListener {
                // leaugeId is used only when leagueId is null.
                var leagueId = itemData.leagueId
                if(leagueId == null){
                    leagueId = itemData.leaugeId
                }
                SelvaNorActivity.launch(context,itemData.leagueName,leagueId)
            }
            // If a load fails, Glide shows the default team icon in place of the logo.
            Glide.with(context).load(itemData.homeLogo).error(R.mipmap.icon_default_team).into(ivHomeTeam)
            Glide.with(context).load(itemData.awayLogo).error(R.mipmap.icon_default_team).into(ivAwayTeam)
            // Rows that MatchUtils.isRO accepts show the start layout and the result marker, then
            // return early. They never reach the status switch below, so they set the date header
            // themselves before returning.
            if (MatchUtils.isRO(itemData.statusId, itemData.resultType)) {
                clOver.visibility = View.GONE
                clGoing.visibility = View.GONE
                clUnStart.visibility = View.VISIBLE
                // Safe call, so binding goes on if the inflated layout has no ll_just_result view.
                llJustResult?.visibility = View.VISIBLE
                if (itemData.transitionTime != null) {
                    // transitionTime holds seconds and is multiplied by 1000 for the millisecond
                    // value formatTime takes; for example "90" becomes 90000 ms. A string that is
                    // not a whole number makes toLong throw.
                    tvStartTime.text = DateUtils.formatTime(
                        (itemData.transitionTime ?: "0").toLong() * 1000, "HH:mm"
                    )
                    // The start day and today are both formatted as yyyy-MM-dd and split into
                    // [year, month, day] integers, so the parts can be compared one by one.
                    val startDateList = DateUtils.formatTime(
                        (itemData.transitionTime ?: "0").toLong() * 1000, "yyyy-MM-dd"
                    ).split("-").map { it.toInt() }
                    val todayDateList = DateUtils.formatTime(
                        System.currentTimeMillis(), "yyyy-MM-dd"
                    ).split("-").map { it.toInt() }
                    when {
                        startDateList[0] == todayDateList[0] &&
                                startDateList[1] == todayDateList[1] &&
                                startDateList[2] == todayDateList[2] -> {
                            tvStartDate.text = context.resources.getString(R.string.s_match_filter_today)
                        }
                        // Tomorrow is only recognised within the same month. If today is day 31
                        // and the start is day 1 of the next month, the test 1 == 32 fails and the
                        // else branch shows the full date name.
                        startDateList[0] == todayDateList[0] &&
                                startDateList[1] == todayDateList[1] &&
                                startDateList[2] == todayDateList[2] + 1 -> {
                            tvStartDate.text = context.resources.getString(R.string.s_match_filter_tomorrow)
                        }
                        else -> {
                            tvStartDate.text = DateUtils.parseDisplayName(
                                startDateList[0], startDateList[1], startDateList[2], itemView.context
                            )
                        }
                    }
                }
                // Date header: shown by default, then hidden when the previous row has the same
                // matchDate, so only the first row of each date shows it. This relies on the list
                // being ordered by matchDate.
                tvDate.visibility = View.VISIBLE
                // matchDate is split on '-' and its first three parts are parsed as year, month
                // and day. Fewer than three parts, or a non-numeric part, throws.
                val roDateList = itemData.matchDate.split("-").map { it.toInt() }
                tvDate.text = DateUtils.parseDisplayName(roDateList[0], roDateList[1], roDateList[2], itemView.context)
                if (lastData != null && lastData.matchDate == itemData.matchDate) {
                    tvDate.visibility = View.GONE
                }
                return
            } else {
                // Hides the result marker, which a recycled view may still show from an earlier
                // isRO row.
                llJustResult?.visibility = View.GONE
            }
            // Status groups: the first shows clUnStart with a status name, COMPLETE shows clOver
            // with final scores, the third shows clGoing with live time and scores, and UN_START
            // shows clUnStart with start date and time.
            when (itemData.statusId) {
                AppConfig.MatchStatus.DELAY,
                AppConfig.MatchStatus.INTERRUPT,
                11,
                AppConfig.MatchStatus.CANCEL,
                13 -> {
                    clOver.visibility = View.GONE
                    clGoing.visibility = View.GONE
                    clUnStart.visibility = View.VISIBLE
                    // setStatusName writes into tvStartTime, so in this branch that field shows a
                    // status name instead of a time, in color_ff4136.
                    MatchUtils.setStatusName(itemData.statusId, tvStartTime)
                    tvStartTime.setTextColor(context.getColor(R.color.color_ff4136))
                }

                AppConfig.MatchStatus.COMPLETE -> {
                    clOver.visibility = View.VISIBLE
                    clUnStart.visibility = View.GONE
                    clGoing.visibility = View.GONE
                    //全场比分
                    tvHomeAllScore.text = itemData.homeScore.toString()
                    tvAwayAllScore.text = itemData.awayScore.toString()
                    // The side with more goals gets a white score and name, and the other side
                    // gets white_50; on a draw all four are white. For example, 2–1 makes the home
                    // side white and the away side white_50.
                    when {
                        itemData.homeScore > itemData.awayScore -> {
                            tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                            tvAwayAllScore.setTextColor(context.getColor(R.color.white_50))
                            tvHomeName.setTextColor(context.getColor(R.color.white))
                            tvAwayName.setTextColor(context.getColor(R.color.white_50))
                        }

                        itemData.homeScore < itemData.awayScore -> {
                            tvHomeAllScore.setTextColor(context.getColor(R.color.white_50))
                            tvAwayAllScore.setTextColor(context.getColor(R.color.white))
                            tvHomeName.setTextColor(context.getColor(R.color.white_50))
                            tvAwayName.setTextColor(context.getColor(R.color.white))
                        }

                        else -> {
                            tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                            tvAwayAllScore.setTextColor(context.getColor(R.color.white))
                            tvHomeName.setTextColor(context.getColor(R.color.white))
                            tvAwayName.setTextColor(context.getColor(R.color.white))
                        }
                    }
                }

                2,
                3,
                4,
                7,
                5 -> {
                    // Status 5 shows the s_match_status_extra_time string in color_ff4136 instead
                    // of the match clock. The other statuses in this group show matchTimeFormatted
                    // in colorMain.
                    if (itemData.statusId == 5) {
                        tvGoingTime.text = itemView.context.resources.getString(R.string.s_match_status_extra_time)
                        tvGoingTime.setTextColor(context.getColor(R.color.color_ff4136))
                    } else {
                        tvGoingTime.text = itemData.matchTimeFormatted
                        tvGoingTime.setTextColor(context.getColor(R.color.colorMain))
                    }
                    clOver.visibility = View.GONE
                    clUnStart.visibility = View.GONE
                    clGoing.visibility = View.VISIBLE
                    tvHomeScore.text = itemData.homeScore.toString()
                    tvAwayScore.text = itemData.awayScore.toString()
                    // Same ranking as the COMPLETE branch, but the leading score uses colorMain
                    // instead of white; team names still use white and white_50.
                    when {
                        itemData.homeScore > itemData.awayScore -> {
                            tvHomeScore.setTextColor(context.getColor(R.color.colorMain))
                            tvAwayScore.setTextColor(context.getColor(R.color.white_50))
                            tvHomeName.setTextColor(context.getColor(R.color.white))
                            tvAwayName.setTextColor(context.getColor(R.color.white_50))
                        }

                        itemData.homeScore < itemData.awayScore -> {
                            tvHomeScore.setTextColor(context.getColor(R.color.white_50))
                            tvAwayScore.setTextColor(context.getColor(R.color.colorMain))
                            tvHomeName.setTextColor(context.getColor(R.color.white_50))
                            tvAwayName.setTextColor(context.getColor(R.color.white))
                        }

                        else -> {
                            tvHomeScore.setTextColor(context.getColor(R.color.white))
                            tvAwayScore.setTextColor(context.getColor(R.color.white))
                            tvHomeName.setTextColor(context.getColor(R.color.white))
                            tvAwayName.setTextColor(context.getColor(R.color.white))
                        }

                    }
                }

                // Uses the same today, tomorrow or full-date logic as the isRO branch for
                // tvStartDate, then writes the HH:mm start time into tvStartTime.
                AppConfig.MatchStatus.UN_START -> {
                    clOver.visibility = View.GONE
                    clGoing.visibility = View.GONE
                    clUnStart.visibility = View.VISIBLE
                    if (itemData.transitionTime != null) {
                        val startDateList = DateUtils.formatTime(
                            (itemData.transitionTime ?: "0").toLong() * 1000, "yyyy-MM-dd"
                        ).split("-").map { it.toInt() }
                        val todayDateList = DateUtils.formatTime(
                            System.currentTimeMillis(), "yyyy-MM-dd"
                        ).split("-").map { it.toInt() }
                        when {
                            startDateList[0] == todayDateList[0] &&
                                    startDateList[1] == todayDateList[1] &&
                                    startDateList[2] == todayDateList[2] -> {
                                tvStartDate.text = context.resources.getString(R.string.s_match_filter_today)
                            }

                            startDateList[0] == todayDateList[0] &&
                                    startDateList[1] == todayDateList[1] &&
                                    startDateList[2] == todayDateList[2] + 1 -> {
                                tvStartDate.text = context.resources.getString(R.string.s_match_filter_tomorrow)
                            }

                            else -> {
                                tvStartDate.text = DateUtils.parseDisplayName(
                                    startDateList[0], startDateList[1], startDateList[2], itemView.context
                                )
                            }
                        }
                    }
                    if (itemData.transitionTime != null) {
                        tvStartTime.text = DateUtils.formatTime(
                            (itemData.transitionTime ?: "0").toLong() * 1000, "HH:mm"
                        )
                    }
                }
            }
            //赛事日期
            tvDate.visibility = View.VISIBLE
            // Same header rule as in the isRO branch: shown, then hidden when lastData has this
            // matchDate. Rows at position 0 always keep it, since lastData is null there.
            val dateList = itemData.matchDate.split("-").map { it.toInt() }
            tvDate.text = DateUtils.parseDisplayName(dateList[0], dateList[1], dateList[2],itemView.context)
            if(lastData!= null){
                if (lastData.matchDate == itemData.matchDate) {
                    tvDate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * viewType comes from getItemViewType. TYPE_EMPTY inflates the empty-list layout, and any
     * other value inflates the match row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.item_list_empty, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_search_match_result, parent, false)
                ViewHolder(view)
            }
        }
    }

    /**
     * Every position gets the same type, chosen only by whether the list is empty.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) {
            TYPE_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    /**
     * An empty list still reports one row so the placeholder appears. Size 0 gives a count of 1
     * with type TYPE_EMPTY, and size 3 gives three match rows.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) 1 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The isNotEmpty check skips the placeholder holder, which takes no data. For match rows
        // the previous list item is passed so bindItem can hide a repeated date header, and
        // position 0 passes null.
        if (holder is ViewHolder && list.isNotEmpty()) {
            holder.bindItem(
                list[position],
                context,
                position,
                if (position > 0) list[position - 1] else null
            )
        }
    }
}
