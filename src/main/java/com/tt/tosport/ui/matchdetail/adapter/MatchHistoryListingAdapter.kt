/*
 * Shows past matches as RecyclerView rows, each with date, league, both teams with logos and
 * scores, and a W/L/D badge for the team whose id equals currentHomeId. onBindViewHolder hands
 * each list item to ViewHolder.bindItems, which splits the dash-separated time through getMonthDay
 * and getYear. updateData swaps the whole list and redraws every row. updateH2hType only changes
 * the fields, so rows already on screen keep their old badge until they are bound again, for
 * example by a later updateData. Click handlers are attached only when the adapter's leagueId is
 * non-empty.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MessageStream
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.view.AutoImageView

/**
 * arrPlayerStat is the row source and is read by position. currentHomeId decides whose point of
 * view the W/L/D badge takes.
 */
class MatchHistoryListingAdapter(private val leagueId:String,var arrPlayerStat: List<MessageStream.TeamMatch>,private var currentHomeId:String,private var h2hType:Int=0) : RecyclerView.Adapter<MatchHistoryListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_team, parent, false))

    }

    override fun getItemCount(): Int {

        return arrPlayerStat.size
    }

    override fun onBindViewHolder(holderPlayer: ViewHolder, position: Int) {


        holderPlayer.bindItems(arrPlayerStat[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(history: MessageStream.TeamMatch) {


            val txtDateTime = itemView.findViewById<TextView>(R.id.txtDateTime)
            val txtDateYear = itemView.findViewById<TextView>(R.id.txtDateYear)
            val txtLeagueName = itemView.findViewById<TextView>(R.id.leagueName)
            val txtZdName = itemView.findViewById<TextView>(R.id.txtZdName)
            val txtKdName = itemView.findViewById<TextView>(R.id.txtKdName)
            val txtZdScore = itemView.findViewById<TextView>(R.id.txtZdScore)
            val txtKdScore = itemView.findViewById<TextView>(R.id.txtKdScore)
            val zdLogo = itemView.findViewById<AutoImageView>(R.id.imgZdLogo)
            val kdLogo = itemView.findViewById<AutoImageView>(R.id.imgKdLogo)
            val txtMatchResult = itemView.findViewById<TextView>(R.id.tvMatchResult)

            // time must have at least three dash-separated integer parts; otherwise toInt or the
            // index in getMonthDay/getYear throws during binding.
            txtDateTime.text=getMonthDay(history.time,itemView.context)
            txtDateYear.text=getYear(history.time)

            txtDateYear.visibility=if(txtDateYear.text.isEmpty()) View.GONE else View.VISIBLE


            txtLeagueName.text=history.leagueName.toString()
            var homeWin=false
            var awayWin=false
            var equal=false
            // Regular score decides first and penalties only break a tie. For example, 1-1 with
            // penalties 4-3 gives homeWin true, awayWin false and equal false.
            homeWin = history.homeScore>history.awayScore||(history.homeScore == history.awayScore&&history.homePenaltyScore>history.awayPenaltyScore)
            awayWin=history.homeScore<history.awayScore||(history.homeScore == history.awayScore&&history.homePenaltyScore<history.awayPenaltyScore)
            equal=history.homeScore == history.awayScore&&history.homePenaltyScore==history.awayPenaltyScore

            // The winner, or both sides when equal, is drawn in full white; the losing side's name
            // and score are dimmed to white_50.
            var homeColor=if (homeWin ||equal) R.color.white else R.color.white_50
            var awayColor=if (awayWin ||equal) R.color.white else R.color.white_50
            txtZdScore.setTextColor(itemView.context.getColor(homeColor))
            txtZdName.setTextColor(itemView.context.getColor(homeColor))
            txtKdScore.setTextColor(itemView.context.getColor(awayColor))
            txtKdName.setTextColor(itemView.context.getColor(awayColor))


            // Penalties appear in brackets only when the regular score is tied and the penalties
            // differ: 1-1 with 4-3 shows "1(4)" and "1(3)", while 1-1 with 0-0 shows plain "1".
            txtZdScore.text=if(history.homeScore == history.awayScore&&!equal)  history.homeScore.toString()+"("+history.homePenaltyScore+")" else history.homeScore.toString()
            txtKdScore.text=if(history.homeScore == history.awayScore&&!equal)  history.awayScore.toString()+"("+history.awayPenaltyScore+")" else history.awayScore.toString()



            txtZdName.text=history.homeName
            txtKdName.text=history.awayName
            zdLogo.loadImage(history.homeFlag,null,MatchUtils.defaultTeamRes)
            kdLogo.loadImage(history.awayFlag,null,MatchUtils.defaultTeamRes)

            // When the tracked team played at home, the result is read directly. Any row whose
            // homeId differs is read from the away side, so every outcome is mirrored. Penalties
            // settle ties in the same way as the colours above.
            if (history.homeId == currentHomeId) {
                if (history.homeScore > history.awayScore) {
                    txtMatchResult.text="W"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_4ee541_radius4)
                } else if (history.homeScore < history.awayScore) {
                    txtMatchResult.text="L"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_ff4136_radius4)
                } else if (history.homePenaltyScore > history.awayPenaltyScore) {
                    txtMatchResult.text="W"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_4ee541_radius4)
                } else if (history.homePenaltyScore < history.awayPenaltyScore) {
                    txtMatchResult.text="L"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_ff4136_radius4)
                } else {
                    txtMatchResult.text="D"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_8ea3ae_radius4)

                }


            } else {
                if (history.homeScore > history.awayScore) {
                    txtMatchResult.text="L"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_ff4136_radius4)
                } else if (history.homeScore < history.awayScore) {
                    txtMatchResult.text="W"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_4ee541_radius4)

                } else if (history.homePenaltyScore > history.awayPenaltyScore) {
                    txtMatchResult.text="L"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_ff4136_radius4)
                } else if (history.homePenaltyScore < history.awayPenaltyScore) {
                    txtMatchResult.text="W"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_4ee541_radius4)
                } else {
                    txtMatchResult.text="D"
                    txtMatchResult.setBackgroundResource(R.drawable.shape_8ea3ae_radius4)
                }


            }

            // League name clicks open SelvaNorActivity with the row's own league. Row clicks open
            // match detail with the adapter's leagueId, not history.leagueId.
            if(leagueId.length>0) {
                txtLeagueName.setOnClickListener {
                    SelvaNorActivity.launch(itemView.context,history.leagueName,history.leagueId)
                }
                itemView.setOnClickListener {
                    MatchUtils.startMatchDetailActivity(itemView.context,history.matchId,history.homeName,history.awayName,leagueId)
                }
            }
        }


    }

    /**
     * Keeps the given list reference as is and redraws all rows, since no finer change events are
     * sent.
     */
    fun updateData(newList: List<MessageStream.TeamMatch>) {
        this.arrPlayerStat = newList
        notifyDataSetChanged()
    }

    /**
     * Sends no notify call, so the new perspective only reaches rows bound after this.
     */
    fun updateH2hType( id: String,type: Int) {
        this.currentHomeId = id
        h2hType = type
    }


    //转换成月和天
    fun getMonthDay(time: String, context: Context):String{
        val ymd = time.split("-").map { it.toInt() }
        val month = ymd[1]
        val day = ymd[2]
        var monthStr = ""
        when (month) {
            1 -> monthStr = context.getString(R.string.str_jan)
            2 -> monthStr = context.getString(R.string.str_feb)
            3 -> monthStr = context.getString(R.string.str_mar)
            4 -> monthStr = context.getString(R.string.str_apr)
            5 -> monthStr = context.getString(R.string.str_may)
            6 -> monthStr = context.getString(R.string.str_jun)
            7 -> monthStr = context.getString(R.string.str_jul)
            8 -> monthStr = context.getString(R.string.str_aug)
            9 -> monthStr = context.getString(R.string.str_sep)
            10 -> monthStr = context.getString(R.string.str_oct)
            11 -> monthStr = context.getString(R.string.str_nov)
            else -> monthStr = context.getString(R.string.str_dec)
        }
        val day2=if(AppConfig.defaultLanguage==AppConfig.lang[6]||AppConfig.defaultLanguage==AppConfig.lang[7]) context.getString(R.string.str_day) else ""

        return "$monthStr $day$day2"
    }

    /**
     * Returns the first dash-separated part as an Int, so leading zeros are dropped; a non-numeric
     * part throws NumberFormatException.
     */
    fun getYear(time: String):String{
        val ymd = time.split("-").map { it.toInt() }
        val year = ymd[0]
        return "$year"
    }
}
