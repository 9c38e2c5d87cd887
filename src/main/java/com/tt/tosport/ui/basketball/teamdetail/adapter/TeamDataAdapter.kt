/*
 * Binds player entries into rows that show the name, the season year, and either a DNP label or
 * the right-hand stats block. The list is read directly by position. setNewData copies the
 * incoming list and redraws every row with notifyDataSetChanged.
 */
package com.tt.tosport.ui.basketball.teamdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail

class TeamDataAdapter(private var pointsData: List<PlayerDetail.PlayerData>) :
    RecyclerView.Adapter<TeamDataAdapter.ViewHolder>() {
    
    override fun getItemCount(): Int {
        return pointsData.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bb_player_data, parent, false)
        return ViewHolder(itemView)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = pointsData[position]
        holder.bind(item,position)
    }
    
    fun setNewData(newData: List<PlayerDetail.PlayerData>) {
        pointsData = newData.toMutableList()
        notifyDataSetChanged()
    }
    
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName = itemView.findViewById<TextView>(R.id.tvName)
        private val tvSeasonYear = itemView.findViewById<TextView>(R.id.tvSeasonYear)
        private val tvDnp = itemView.findViewById<TextView>(R.id.tvDnp)
        private val vLine = itemView.findViewById<View>(R.id.vLine)
        private val linRight = itemView.findViewById<LinearLayout>(R.id.linRight)
        
        
        fun bind(item: PlayerDetail.PlayerData,position: Int) {
            // A null name or year shows as empty text, and both are set on every bind so recycled
            // rows never keep old values.
            tvName.text = item.playerName ?: ""
            tvSeasonYear.text = item.seasonYear ?: ""
            
            // linRight uses INVISIBLE rather than GONE, so its space stays reserved and the row
            // keeps its width while the DNP label shows.
            if (item.isDnp) {
                tvDnp.visibility = View.VISIBLE
                linRight.visibility = View.INVISIBLE
            } else {
                tvDnp.visibility = View.GONE
                linRight.visibility = View.VISIBLE
            }
            // The last index has no divider; with 3 players, only position 2 hides vLine.
            vLine.visibility = if (position == pointsData.size - 1) View.GONE else View.VISIBLE
        }
    }
}
