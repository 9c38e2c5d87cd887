/*
 * Lists the players of a box score, showing each name and either a DNP marker or the stats area.
 * setTeamType swaps in a new team and player list together, then rebinds every row. setItemWidth
 * stores a sixth of the given width. Each bind decides the divider from the current list's size,
 * so only the last row hides it.
 */
package com.tt.tosport.ui.basketball.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.PlayerData

class LegendRowAdapter(
    private var pointsData: List<PlayerData>
) : RecyclerView.Adapter<LegendRowAdapter.ViewHolder>() {

    private var itemWidth: Int = 0
    /**
     * Stays HOME until setTeamType replaces it.
     */
    private var teamType: TeamType = TeamType.HOME  // 默認主隊

    fun setItemWidth(totalWidth: Int) {

        // The divisor is a fixed six whatever the list length, e.g. 1080 px gives 180.
        itemWidth = totalWidth / 6
        notifyDataSetChanged()
    }

    /**
     * Team and data are replaced together, and with no diffing every row is redrawn.
     */
    fun setTeamType(type: TeamType, newData: List<PlayerData>) {
        teamType = type
        pointsData = newData
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvDnp: TextView = itemView.findViewById(R.id.tvDnp)
        private val vLine: View = itemView.findViewById(R.id.vLine)
        private val linRight:LinearLayout = itemView.findViewById(R.id.linRight)

        fun bind(item: PlayerData, position: Int) {
            // A null name shows as empty text.
            tvName.text = item.playerName ?: ""

            // INVISIBLE keeps the stats area's space in the layout for DNP rows. GONE removes the
            // DNP marker from the layout for the other rows.
            if (item.isDnp) {
                tvDnp.visibility = View.VISIBLE
                linRight.visibility = View.INVISIBLE
            } else {
                tvDnp.visibility = View.GONE
                linRight.visibility = View.VISIBLE
            }

            // 控制底線的顯示
            if (position == pointsData.size - 1) {
                vLine.visibility = View.GONE  // 最後一項不需要底線
            } else {
                vLine.visibility = View.VISIBLE  // 其他項目顯示底線
            }
        }

        /**
         * Puts sixteen stat values in a fixed order, turning each null into an empty string.
         */
        private fun buildCellList(item: PlayerData): List<String> {

            return listOf(
                item.minutes ?: "",
                item.points ?: "",
                item.totalRebounds ?: "",
                item.assists ?: "",
                item.fieldGoalsMade ?: "",
                item.freeThrowsMade ?: "",
                item.threePointersMade ?: "",
                item.steals ?: "",
                item.blocks ?: "",
                item.turnovers ?: "",
                item.personalFouls ?: "",
                item.offensiveRebounds ?: "",
                item.defensiveRebounds ?: "",
                item.freeFieldPercentage ?: "",
                item.freeThrowPercentage ?: "",
                item.threePointPercentage ?: ""
            )
        }

    }

    override fun getItemCount(): Int = pointsData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ball_data, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along because bind needs it for the divider rule.
        holder.bind(pointsData[position], position)
    }
}
