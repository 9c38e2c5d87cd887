/*
 * Lists team search results, or one empty-state row when the list is empty. Whether the list is
 * empty drives both getItemCount and getItemViewType. An empty list gives one row of type -1 with
 * the empty layout, and a non-empty one maps each position to a ViewHolder bound from that entry.
 * Each row draws logo, name and bookmark state, and taps go to the optional CollectTeamListener.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.SearchTeamResponse
import com.tt.tosport.util.MatchUtils

class SearchTeamAdapter(
    private val context: Context,
    var list: ArrayList<SearchTeamResponse.TeamVo>,
    val listener: CollectTeamListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_empty, parent, false)
            return EmptyViewHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_team_result, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) {
            -1
        } else 1
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            1
        } else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This skips the empty-state holder and never indexes an empty list.
        if (holder is ViewHolder && list.isNotEmpty()) {
            holder.bindItem(list[position], context, listener, position)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivTeam: ImageView = itemView.findViewById(R.id.ivTeam)
        private val tvTeam: TextView = itemView.findViewById(R.id.tvTeam)
        private val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)


        fun bindItem(
            itemData: SearchTeamResponse.TeamVo,
            context: Context,
            listener: CollectTeamListener?,
            position: Int
        ) {

            tvTeam.text = itemData.teamName

            // Every row starts a load, so a recycled view shows this team's logo once the load
            // ends. A failed load shows MatchUtils.getDefaultTeamRes().
            Glide.with(context)
                .load(itemData.logo)
                .error(MatchUtils.getDefaultTeamRes())
                .into(ivTeam)

            // Only an explicit true counts as bookmarked, so null shows the off icon.
            ivCollect.setImageResource(if (itemData.bookmark == true) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
            ivCollect.setOnClickListener {
                // This requests the opposite state: true sends false, and false or null sends
                // true. The position sent is the one captured at this bind.
                listener?.onCollectTeamClick(itemData, position, (itemData.bookmark != true))
            }
            itemView.setOnClickListener {
                listener?.onItemClick(itemData)
            }
        }
    }


    interface CollectTeamListener {
        //isCollect:是否要收藏
        fun onCollectTeamClick(itemData: SearchTeamResponse.TeamVo, position: Int, isCollect: Boolean)

        fun onItemClick(itemData: SearchTeamResponse.TeamVo)
    }
}
