/*
 * Shows one row per season entry of a player's record. Each row binds the team name, season and a
 * did-not-play state into holders that cache their views.
 */
package app.playerlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail

class PlayerDataAdapter: RecyclerView.Adapter<PlayerViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for getItemCount, because reading an unset
     * lateinit throws.
     */
    lateinit var mData: ArrayList<PlayerDetail.PlayerData>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bb_player_data, parent, false)
        return PlayerViewHolder(this,view)
    }
    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val playerData = mData[position]
        // Null team name or season are bound as empty strings.
        val teamName = playerData.teamName ?: ""
        holder.tvName.text = teamName
        val seasonYearStr = playerData.seasonYear ?: ""
        holder.tvSeasonYear.text = seasonYearStr
        // INVISIBLE keeps the right-hand block's space in the layout, unlike GONE, which is used
        // for tvDnp.
        if (playerData.isDnp) {
            holder.tvDnp.visibility = View.VISIBLE
            holder.linRight.visibility = View.INVISIBLE//右边数据全部隐藏
        } else {
            holder.tvDnp.visibility = View.GONE
            holder.linRight.visibility = View.VISIBLE
        }
        // The separator is hidden only under the last row: with 5 items, position 4 hides it.
        holder.vLine.visibility = if (position == holder.adapter.mData.size - 1) { View.GONE } else { View.VISIBLE }
    }
    override fun getItemCount(): Int {
        return mData.size
    }
}
