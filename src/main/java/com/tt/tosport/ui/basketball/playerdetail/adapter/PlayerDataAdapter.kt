/*
 * Shows one row per PlayerData entry with its team name and season year, plus either a DNP label
 * or the right-hand block depending on isDnp. The adapter owns the list and inflates
 * item_bb_player_data for each holder. bind reads the adapter's list size to hide the divider on
 * the last row. setNewData swaps in a copy of the new list and redraws every row.
 */
package com.tt.tosport.ui.basketball.playerdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail

class PlayerDataAdapter(
    private var pointsData: List<PlayerDetail.PlayerData>,
) :
    RecyclerView.Adapter<PlayerDataAdapter.ViewHolder>() {

    override fun getItemCount(): Int = pointsData.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvSeasonYear: TextView = itemView.findViewById(R.id.tvSeasonYear)
        /**
         * Only one of tvDnp and linRight is shown for a given row.
         */
        private val tvDnp: TextView = itemView.findViewById(R.id.tvDnp)
        private val vLine: View = itemView.findViewById(R.id.vLine)
        private val linRight: LinearLayout = itemView.findViewById(R.id.linRight)
        fun bind(item: PlayerDetail.PlayerData, position: Int) {
            tvName.text = item.teamName ?: ""
            tvSeasonYear.text = item.seasonYear ?: ""
            if (item.isDnp) {
                tvDnp.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so linRight keeps its space and the row's layout
                // does not shift when the DNP label shows.
                linRight.visibility = View.INVISIBLE
            } else {
                tvDnp.visibility = View.GONE
                linRight.visibility = View.VISIBLE
            }
            // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
            vLine.visibility = if (position != pointsData.size - 1) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bb_player_data, parent, false)
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pointsData[position], position)
    }


    fun setNewData(newData: List<PlayerDetail.PlayerData>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter until setNewData is called again.
        this.pointsData = newData.toMutableList()
        notifyDataSetChanged()
    }
}
