/*
 * Shows collected leagues or teams as rows with a name, a logo and a bookmark toggle.
 * onBindViewHolder hands each item, the click callback, the adapter itself, the type and the
 * position to FavoriteHolder.bindItems, which reads the fields by checking whether the item is a
 * LeagueInfo and otherwise treating it as a TeamInfo. Clicking a row calls the callback, then
 * flips the item's bookmark flag in place and swaps the icon. The constructor type picks the
 * fallback logo for every row.
 */
package com.tt.tosport.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.util.MatchUtils

class FavoriteAdapter(
    private val type: Int,
    val list: List<TravellerCollectResponse.TravellerCollect>,
    private val collectClickListener: (
        item: TravellerCollectResponse.TravellerCollect,
        adapter: FavoriteAdapter,
        position: Int
    ) -> Unit
) : RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteHolder {
        val viewLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false)
        return FavoriteHolder(viewLayout)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {
        // The position is captured at bind time, and the click callback later receives that value.
        holder.bindItems(list[position], collectClickListener, this, type, position)
    }

    class FavoriteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            item: TravellerCollectResponse.TravellerCollect,
            collectClickListener: (
                item: TravellerCollectResponse.TravellerCollect,
                adapter: FavoriteAdapter,
                position: Int
            ) -> Unit,
            adapter: FavoriteAdapter,
            type: Int,
            position: Int,
        ) {

            val conInfo = itemView.findViewById<LinearLayout>(R.id.conInfo)
            val tvName = itemView.findViewById<TextView>(R.id.ivTxt)
            val ivLogo = itemView.findViewById<ImageView>(R.id.ivLogo)
            val ivCollect = itemView.findViewById<ImageView>(R.id.ivCollect)

            val isLeague: Boolean = item is TravellerCollectResponse.LeagueInfo //联赛为true
            // Any item that is not a LeagueInfo is cast to TeamInfo, so another subtype would
            // throw a ClassCastException here and in the two lines below.
            val name = if (isLeague) (item as TravellerCollectResponse.LeagueInfo).competitionName else (item as TravellerCollectResponse.TeamInfo).teamName
            val logo = if (isLeague) (item as TravellerCollectResponse.LeagueInfo).logo else (item as TravellerCollectResponse.TeamInfo).logo
            var isCollect = if (isLeague) (item as TravellerCollectResponse.LeagueInfo).bookmark else (item as TravellerCollectResponse.TeamInfo).bookmark

            tvName.text = name
            //收藏
            ivCollect.setImageResource(if (isCollect) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
            conInfo.setOnClickListener {
                // The callback runs before the flag flips, so it still sees the old bookmark value
                // on the item.
                collectClickListener(item, adapter, position)
                // The flag is also written back to the item so that a later rebind of a recycled
                // holder reads the new state instead of the old one.
                isCollect = !isCollect
                if (item is TravellerCollectResponse.LeagueInfo) {
                    item.bookmark = isCollect
                } else {
                    (item as TravellerCollectResponse.TeamInfo).bookmark = isCollect
                }
                ivCollect.setImageResource(if (isCollect) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
            }
            //logo
            val iconRes = when (type) {
                // The adapter's type chooses the fallback image, not the item's kind. For example,
                // with type 1 a TeamInfo row still falls back to the league image.
                1 -> MatchUtils.defaultLeagueRes
                else -> MatchUtils.defaultTeamRes
            }
            Glide.with(itemView.context).load(logo).error(iconRes).into(ivLogo)
        }
    }
}
