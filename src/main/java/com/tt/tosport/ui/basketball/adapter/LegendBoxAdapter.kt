/*
 * Shows one row per player in a box-score table, with the name and then either a DNP label or the
 * stats area. setTeamType swaps the team side and the player list together and redraws every row.
 * setItemWidth stores a sixth of a table width and also redraws. A divider line appears under
 * every row except the last.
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

class LegendBoxAdapter(private var pointsData: List<PlayerData>) :
    RecyclerView.Adapter<LegendBoxAdapter.ViewHolder>() {

    private var itemWidth: Int = 0
    private var teamType: TeamType = TeamType.HOME
    
    // Derive the item width from the total table width
    fun setItemWidth(totalWidth: Int) {
        // Integer division drops the remainder: a 700 px table gives 116 px per item.
        this.itemWidth = totalWidth / 6
        notifyDataSetChanged()
    }

    fun setTeamType(type: TeamType, newData: List<PlayerData>) {
        this.teamType = type
        // The list reference is replaced, not copied, so later changes the caller makes to newData
        // show up here without a notify.
        this.pointsData = newData
        // Rebinds every row, because the list, and with it the last-row divider, may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pointsData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ball_data, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pointsData[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvDnp: TextView = itemView.findViewById(R.id.tvDnp)
        private val vLine: View = itemView.findViewById(R.id.vLine)
        private val linRight: LinearLayout = itemView.findViewById(R.id.linRight)

        fun bind(item: PlayerData, position: Int) {
            tvName.text = item.playerName ?: ""
            
            // Display DNP or data depending on isDnp
            if (item.isDnp) {
                tvDnp.visibility = android.view.View.VISIBLE
                // INVISIBLE rather than GONE keeps the stats area's space, so DNP rows keep the
                // same width split as rows with data.
                linRight.visibility = android.view.View.INVISIBLE
            } else {
                tvDnp.visibility = android.view.View.GONE
                linRight.visibility = android.view.View.VISIBLE
            }
            // Compares against the current list size, so only the final row drops its divider.
            vLine.visibility = if (position != pointsData.size - 1) android.view.View.VISIBLE else android.view.View.GONE
        }
        
        // Build data cell list
        private fun buildCellList(item: PlayerData): List<String> {
            // Fills a fixed list of 16 slots in column order, with empty strings for missing
            // values so each column keeps its place.
            val dataList = MutableList(16) { "" }
            dataList[0] = item.minutes ?: ""
            dataList[1] = item.points ?: ""
            dataList[2] = item.totalRebounds ?: ""
            dataList[3] = item.assists ?: ""
            dataList[4] = item.fieldGoalsMade ?: ""
            dataList[5] = item.freeThrowsMade ?: ""
            dataList[6] = item.threePointersMade ?: ""
            dataList[7] = item.steals ?: ""
            dataList[8] = item.blocks ?: ""
            dataList[9] = item.turnovers ?: ""
            dataList[10] = item.personalFouls ?: ""
            dataList[11] = item.offensiveRebounds ?: ""
            dataList[12] = item.defensiveRebounds ?: ""
            dataList[13] = item.freeFieldPercentage ?: ""
            dataList[14] = item.freeThrowPercentage ?: ""
            dataList[15] = item.threePointPercentage ?: ""
            return dataList.toList()
        }

    }
}
