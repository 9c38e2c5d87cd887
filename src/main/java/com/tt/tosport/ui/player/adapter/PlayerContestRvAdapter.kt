/*
 * Middle level of the contest lists: one row per league, showing its name above a nested match
 * list. Tapping the name opens SelvaNorActivity with the league's name and id. The listener it
 * receives is not used here; it is passed on to each PlayerContestItemAdapter.
 */
package com.tt.tosport.ui.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.Bookmark
import com.tt.tosport.ui.selvanor.SelvaNorActivity

class PlayerContestRvAdapter(
    private val bookmarkLeagueList: ArrayList<Bookmark.LeagueInfo>,
    private val onBookmarkListener: PlayerContestItemAdapter.OnBookmarkListener
) :
        RecyclerView.Adapter<PlayerContestRvAdapter.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_player_contest_rv, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return bookmarkLeagueList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bookmarkLeague = bookmarkLeagueList[position]

        holder.bindItems(bookmarkLeague, onBookmarkListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            bookmarkLeague: Bookmark.LeagueInfo,
            onBookmarkListener: PlayerContestItemAdapter.OnBookmarkListener
        ) {
            val txtLeague = itemView.findViewById<TextView>(R.id.txtLeague)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            txtLeague.text = bookmarkLeague.competitionName

            // The click lambda is set again on every bind and captures this league. A recycled row
            // therefore opens the league it shows now, not the one it was first bound to.
            txtLeague.setOnClickListener {
                SelvaNorActivity.launch(itemView.context, bookmarkLeague.competitionName, bookmarkLeague.competitionId)
            }
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A fresh match adapter is built per bind over this league's own matchInfos list.
            recyclerView.adapter = PlayerContestItemAdapter(bookmarkLeague.matchInfos, onBookmarkListener)
        }
    }
}
