/*
 * A RecyclerView adapter that shows league teams as a ranked list with one stat column, chosen by
 * a BBTeamFilterType. filterDataType re-sorts the list in descending order by that stat, stores
 * the type and rebinds every row, and setNewData replaces the list and resets to points order.
 * Each row's rank comes from its position: the first three rows show medal images, and later rows
 * show a number. A click resolves the holder's current position back to the list item and passes
 * it to the listener.
 */
package com.tt.tosport.ui.basketball.selvanor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.basketball.adapter.BBTeamFilterType
import com.tt.tosport.util.MatchUtils

class LeagueTeamAdapter(
    private var dataList: List<LeagueInfoResponse.TeamListResult>,
    private val onItemClick: OnItemClickListener
) :
    RecyclerView.Adapter<LeagueTeamAdapter.ViewHolder>() {
    /**
     * Selects both the stat each row displays and the key the list was last sorted by. It starts
     * at POINTS, the same key setNewData sorts by.
     */
    private var filterType = BBTeamFilterType.POINTS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_league_team, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Used to hide the divider under the final row only.
        val isLast = position == dataList.size - 1
        holder.bindItems(dataList[position], isLast, filterType)
        // The position is read when the click happens, not when the row is bound, so a row that
        // has since moved reports its current item. getOrNull drops the click when that position
        // is NO_POSITION (-1) or past the end of the list.
        holder.itemView.setOnClickListener { dataList.getOrNull(holder.bindingAdapterPosition)?.let(onItemClick::onItemClick) }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(
            item: LeagueInfoResponse.TeamListResult,
            islast: Boolean,
            filterType: BBTeamFilterType
        ) = with(itemView) {
            val ivRank = findViewById<ImageView>(R.id.ivRank)
            val tvRank = findViewById<TextView>(R.id.tvRank)
            val txtPlayerName = findViewById<TextView>(R.id.txtPlayerName)
            val ivTeamLogo = findViewById<ImageView>(R.id.ivTeamLogo)
            val tvJinQiu = findViewById<TextView>(R.id.tvJinQiu)
            val vLine = findViewById<View>(R.id.vLine)
            vLine.visibility = if (islast) View.GONE else View.VISIBLE
            // Here position is the holder's own position, which is the row's rank index.
            ivRank.visibility =
                if (position < 3) View.VISIBLE else View.GONE
            // For example, indices 0–2 get medal images with empty text, and index 3 shows "4".
            // Each branch sets both views because recycled holders keep whatever the previous row
            // left in them.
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
                    // Resource id 0 clears any medal image left over from a recycled top-three
                    // row.
                    ivRank.setImageResource(0)
                    tvRank.text = (position + 1).toString()
                }
            }
            // The logo is loaded into a 60×60 px target. If the load fails, the default team image
            // is shown instead.
            Glide.with(this).load(item.teamLogo)
                .apply(RequestOptions().override(60).error(MatchUtils.getDefaultTeamRes()))
                .into(ivTeamLogo)
            txtPlayerName.text = item.name
            // Each branch must read the same field that filterDataType sorts by for that type, so
            // the displayed number is the value that orders the rows.
            when (filterType) {
                BBTeamFilterType.POINTS -> {
                    tvJinQiu.text = item.point.toString()
                }
                BBTeamFilterType.REBOUNDS -> {
                    tvJinQiu.text = item.rebound.toString()
                }
                BBTeamFilterType.ASSISTS -> {
                    tvJinQiu.text = item.assists.toString()
                }
                BBTeamFilterType.BLOCKS -> {
                    tvJinQiu.text = item.blocks.toString()
                }
                BBTeamFilterType.STEALS -> {
                    tvJinQiu.text = item.steals.toString()
                }
                BBTeamFilterType.THREE_POINT_MADE -> {
                    tvJinQiu.text = item.threePointerMade.toString()
                }
                BBTeamFilterType.FREE_THROW_MADE -> {
                    tvJinQiu.text = item.freeThrowsMade.toString()
                }
                BBTeamFilterType.TURNOVERS -> {
                    tvJinQiu.text = item.turnOvers.toString()
                }
                BBTeamFilterType.POINTS_ALLOWED -> {
                    tvJinQiu.text = item.pointsAgainst.toString()
                }
                BBTeamFilterType.FIELD_GOAL_PERCENT -> {
                    tvJinQiu.text = item.fieldGoalPercent.toString()
                }
                BBTeamFilterType.THREE_POINT_PERCENT -> {
                    tvJinQiu.text = item.threePointerPercent.toString()
                }
                BBTeamFilterType.FREE_THROW_PERCENT -> {
                    tvJinQiu.text = item.freeThrowPercent.toString()
                }
            }
        }
    }

    /**
     * Builds a new sorted list instead of sorting in place. sortedByDescending is stable, so ties
     * keep their previous order: points 80(A), 95(B), 80(C) become B, A, C. Every row is rebound
     * because any row's rank and stat may change.
     */
    fun filterDataType(type: BBTeamFilterType) {
        filterType = type
        dataList = when (type) {
            BBTeamFilterType.POINTS -> dataList.sortedByDescending { it.point }
            BBTeamFilterType.POINTS_ALLOWED -> dataList.sortedByDescending { it.pointsAgainst }
            BBTeamFilterType.REBOUNDS -> dataList.sortedByDescending { it.rebound }
            BBTeamFilterType.ASSISTS -> dataList.sortedByDescending { it.assists }
            BBTeamFilterType.BLOCKS -> dataList.sortedByDescending { it.blocks }
            BBTeamFilterType.STEALS -> dataList.sortedByDescending { it.steals }
            BBTeamFilterType.FIELD_GOAL_PERCENT -> dataList.sortedByDescending { it.fieldGoalPercent }
            BBTeamFilterType.THREE_POINT_MADE -> dataList.sortedByDescending { it.threePointerMade }
            BBTeamFilterType.THREE_POINT_PERCENT -> dataList.sortedByDescending { it.threePointerPercent }
            BBTeamFilterType.FREE_THROW_MADE -> dataList.sortedByDescending { it.freeThrowsMade }
            BBTeamFilterType.FREE_THROW_PERCENT -> dataList.sortedByDescending { it.freeThrowPercent }
            BBTeamFilterType.TURNOVERS -> dataList.sortedByDescending { it.turnOvers }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newData: List<LeagueInfoResponse.TeamListResult>) {
        // New data always comes back in points order with the filter reset, so a previously chosen
        // filter is dropped.
        dataList = newData.sortedByDescending { it.point }
        filterType = BBTeamFilterType.POINTS
        notifyDataSetChanged()
    }
    /**
     * The listener receives the team item rather than a position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: LeagueInfoResponse.TeamListResult)
    }
}
