/*
 * Lists a player's per-season rows from dataList into item_bb_player_data views held by
 * SeasonViewHolder. dataList is lateinit, so it must be assigned before the RecyclerView first
 * asks for the item count, or that call throws.
 */
package app.teamdetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail

class PlayerDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var dataList: ArrayList<PlayerDetail.PlayerData>
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SeasonViewHolder
        val data = dataList[position]
        holder.nameView.text = data.playerName ?: ""
        holder.seasonYearView.text = data.seasonYear ?: ""
        // A did-not-play row shows the DNP label and hides the stats with INVISIBLE rather than
        // GONE, so the row keeps its size.
        if (data.isDnp) {
            holder.dnpView.visibility = View.VISIBLE
            holder.rightLayout.visibility = View.INVISIBLE
        } else {
            holder.dnpView.visibility = View.GONE
            holder.rightLayout.visibility = View.VISIBLE
        }

        // 隐藏最后一个的底部线条
        val visibility = if (position == holder.adapter.dataList.size - 1) View.GONE else View.VISIBLE
        holder.dividerView.visibility = visibility

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bb_player_data, parent, false)
            .let { SeasonViewHolder(this, it) }
    }
}
