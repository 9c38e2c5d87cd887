/*
 * Shows a league table where each row has a team's badge, name and rank, plus either its points
 * figures or its recent win/loss results. The two private fields currentType and dataType decide,
 * for every row, which split (home, away or overall) and which layout to show. updateType sets
 * both, re-sorts the list by that split's points and redraws all rows. setNewData replaces the
 * list and resets the split to overall without sorting. Rank medals and the divider come from the
 * row's position, so they follow list order, and tapping a row opens TeamDetailActivity for that
 * team.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import com.tt.tosport.ui.teamdetail.adapter.WinOrLossAdapter

class PointsSubAdapter(
    private val context: Context,
    private var pointsData: List<LeaguePointsResponse.Result>,
) :
    RecyclerView.Adapter<PointsSubAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds one team row; position is the adapter position and drives the medal, the rank text
         * and the divider, not any rank field in data.
         */
        fun bindItems(data: LeaguePointsResponse.Result, context: Context, position: Int) {
            val tvPoints: TextView = itemView.findViewById(R.id.tvPoints)
            val tvSession: TextView = itemView.findViewById(R.id.tvSession)
            val tvWin: TextView = itemView.findViewById(R.id.tvWin)
            val tvDraw: TextView = itemView.findViewById(R.id.tvDraw)
            val tvLost: TextView = itemView.findViewById(R.id.tvLost)
            val tvGoalLost: TextView = itemView.findViewById(R.id.tvGoalLost)
            val tvRank: TextView = itemView.findViewById(R.id.tvRank)
            val sivHead: ShapeableImageView = itemView.findViewById(R.id.sivHead)
            val tvTeamName: TextView = itemView.findViewById(R.id.tvTeamName)
            val ivRank: ImageView = itemView.findViewById(R.id.ivRank)
            val vLine: View = itemView.findViewById(R.id.vLine)
            // 右边布局
            val llRight:View = itemView.findViewById(R.id.llRight)
            // 近期赛事胜负
            val rvLastGames:RecyclerView = itemView.findViewById(R.id.rvLastGames)

            // The listener is set again on every bind, so a recycled view opens the team it now
            // shows, with the team, competition and season as extras.
            itemView.setOnClickListener {
                val intent = Intent(context,TeamDetailActivity::class.java)
                intent.putExtra("teamId",data.teamId)
                intent.putExtra("leagueId",data.competitionId)
                intent.putExtra("season",data.season)
                context.startActivity(intent)
            }

            // 根据类型（主/客/总）取积分数据
            val detail = when(currentType) {
                "home" -> data.pointType?.home
                "away" -> data.pointType?.away
                else -> data.pointType?.all // all
            }

            // 根据数据类型显示积分或近期胜负
            detail?.let {
                // An empty string or "0" selects the points table; any other dataType hides
                // llRight and shows recent results instead. INVISIBLE keeps llRight's space, so
                // the row width stays the same. If the chosen split is null, this whole block is
                // skipped.
                if (dataType == "" || dataType == "0") {
                    llRight.visibility = View.VISIBLE
                    rvLastGames.visibility = View.GONE
                    tvPoints.text = it.points.toString()
                    tvSession.text = it.total.toString()
                    tvWin.text = it.won.toString()
                    tvDraw.text = it.draw.toString()
                    tvLost.text = it.loss.toString()
                    // Shown as scored/conceded, for example goals 30 and goalsAgainst 12 give
                    // "30/12".
                    tvGoalLost.text = "${it.goals}/${it.goalsAgainst}"
                }else {
                    llRight.visibility = View.INVISIBLE
                    rvLastGames.visibility = View.VISIBLE
                    // Each victoryDefeat entry is turned into its string form and handed to a new
                    // WinOrLossAdapter on every bind.
                    val last6Games = ArrayList<String>()
                    it.victoryDefeat.forEach {
                        last6Games.add(it.toString())
                    }
                    val homeAdapter = WinOrLossAdapter(last6Games)
                    rvLastGames.adapter = homeAdapter
                }
            }


            tvTeamName.text = data.teamName
            // Positions 0 to 2 show a medal image with blank rank text. From index 3 on the text
            // is position + 1, so position 3 shows "4", and setImageResource(0) clears any medal
            // left from an earlier bind.
            ivRank.visibility = if (position < 3) View.VISIBLE else View.GONE
            when (position) {
                0 -> {
                    ivRank.setImageResource(R.mipmap.paimin_01)
                    tvRank.text = ""
                }
                1 -> {
                    ivRank.setImageResource(R.mipmap.paimin_02)
                    tvRank.text = ""
                }
                2 -> {
                    ivRank.setImageResource(R.mipmap.paimin_03)
                    tvRank.text = ""
                }
                else -> {
                    ivRank.setImageResource(0)
                    tvRank.text = "${position + 1}"
                }
            }

            // Only the last row hides its divider; with 10 teams, position 9 gets GONE.
            vLine.visibility = if (position ==pointsData.size- 1) View.GONE else View.VISIBLE

            // If the badge fails to load, Glide shows the default team icon.
            Glide.with(itemView.context).load(data.teamImg)
                .error(R.mipmap.icon_default_team)
                .into(sivHead)
        }

    }

    /**
     * "home" and "away" pick those splits; any other value, including the default, means overall.
     */
    private var currentType:String = "all"
    /**
     * Read only in bindItems: "0" or "" shows the points table.
     */
    private var dataType :String = "0"

    /**
     * Sets both modes, then sorts by the chosen split's points, highest first. A team whose split
     * is null counts as 0 points.
     */
    fun updateType(type: String,dType:String) {
        currentType = type
        dataType = dType
        // 排序逻辑：降序
        pointsData = pointsData.sortedByDescending {
            when(type) {
                "home" -> it.pointType?.home?.points ?: 0
                "away" -> it.pointType?.away?.points ?: 0
                else -> it.pointType?.all?.points ?: 0 // all
            }
        }
        // A full refresh is needed because every row's rank, figures and divider may change after
        // sorting.
        notifyDataSetChanged()
    }

    /**
     * Shows the new list in the order given. dataType keeps its last value, and no sorting happens
     * until updateType runs again.
     */
    fun setNewData(newData: List<LeaguePointsResponse.Result>) {
        pointsData = newData
        currentType = "all" // 重置状态
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league_detail_sub_points, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return pointsData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the constructor's context, which is the one each row's click handler uses for
        // startActivity.
        holder.bindItems(pointsData[position],context,position)
    }

}
