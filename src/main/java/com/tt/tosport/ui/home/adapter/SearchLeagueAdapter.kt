/*
 * Displays league search results in a RecyclerView and shows one placeholder row when the list is
 * empty. getItemCount and getItemViewType both test for emptiness, so an empty list yields one row
 * of type -1, which is bound to the empty layout. Each result row loads its logo with Glide, shows
 * a bookmark icon, passes bookmark taps to the optional listener and opens the league screen when
 * tapped.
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
import com.tt.tosport.response.SearchLeagueResponse.LeagueVo
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.util.MatchUtils

/**
 * The list is a public var, so after replacing or changing it the caller has to notify the adapter
 * before the rows are redrawn.
 */
class SearchLeagueAdapter(
    private val context: Context,
    var list: ArrayList<LeagueVo>,
    val listener: CollectLeagueListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 marks the placeholder row shown for an empty result
        if(viewType==-1) {
            var view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_empty, parent, false)
            return EmptyViewHolder(view)
        }
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_league_result, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        if(list.isNullOrEmpty()){
            return -1
        }
        return 1
    }

    override fun getItemCount(): Int {
        // With 0 results this returns 1, so the placeholder row still appears.
        if(list.isNullOrEmpty()){
            return 1
        }
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            if(list.isNotEmpty()) {
                var itemData = list[position]
                holder.bindItem(itemData, context, listener, position)
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivLeague: ImageView = itemView.findViewById(R.id.ivLeague)
        private val tvLeague: TextView = itemView.findViewById(R.id.tvLeague)
        private val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)

        fun bindItem(itemData: LeagueVo, context:Context, listener: CollectLeagueListener?, position:Int) {
            tvLeague.text = itemData.competitionName
            Glide.with(context).load(itemData.logo)
                .error(MatchUtils.getDefaultLeagueRes())
                .into(ivLeague)
            // A null bookmark shows the same icon as false.
            ivCollect.setImageResource(
                if (itemData.bookmark == true) R.mipmap.home_sc_on
                else R.mipmap.home_sc_off
            )
            ivCollect.setOnClickListener {
                // The last argument is the requested new state. A bookmarked league sends false.
                // The icon here stays as it is until the row is bound again.
                listener?.onCollectLeagueClick(itemData, position,itemData.bookmark != true)
            }

            itemView.setOnClickListener {
                SelvaNorActivity.launch(itemView.context, itemData.competitionName, itemData.competitionId)
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter, which applies the bookmark change.
     */
    interface CollectLeagueListener{
        fun onCollectLeagueClick(itemData: LeagueVo, position: Int, isCollect:Boolean)
    }
}
