/*
 * Shows a player's contests as three nested lists: this adapter makes one row per day, each day
 * row holds a league list (PlayerContestRvAdapter), and each league row holds a match list
 * (PlayerContestItemAdapter). The same OnBookmarkListener is handed down unchanged at each level,
 * so one listener serves every match row. Each bind builds a fresh inner adapter from the
 * bookmark's own sub-list.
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
import com.tt.tosport.model.SportType
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.DensityUtils

class PlayerContestAdapter(
    private val bookmarkList: ArrayList<Bookmark.Result>,
    private val onBookmarkListener: PlayerContestItemAdapter.OnBookmarkListener
) :
    RecyclerView.Adapter<PlayerContestAdapter.ViewHolder>() {

    /** The same list, as the team and player pages build it with their sport (the rows follow the app's current sport). */
    constructor(
        bookmarkList: ArrayList<Bookmark.Result>,
        onBookmarkListener: PlayerContestItemAdapter.OnBookmarkListener,
        sportType: SportType,
    ) : this(bookmarkList, onBookmarkListener)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_player_contest_match, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return bookmarkList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView's item layout params extend MarginLayoutParams, so this cast holds for rows
        // attached by this RecyclerView.
        var m = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first day row gets the 12dp top gap. The else branch resets it to 0 because
        // holders are recycled: without it, a holder that was once at position 0 would keep its
        // gap elsewhere.
        if (position == 0) {
            m.topMargin = DensityUtils.dpToPxInt(holder.itemView.context, 12f)
        } else {
            m.topMargin = 0
        }
        holder.itemView.layoutParams = m

        val bookmark = bookmarkList[position]
        holder.bindItems(bookmark, onBookmarkListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The day label first shows the raw matchTime, then is replaced by a display name when a
         * timestamp exists. A non-empty time wins over matchTime. The chosen value is read as
         * epoch seconds, turned into milliseconds, formatted as yyyy-MM-dd and split into three
         * ints, where toInt drops leading zeros, so "03" becomes 3. A non-numeric value throws at
         * toLong.
         */
        fun bindItems(bookmark: Bookmark.Result, onBookmarkListener: PlayerContestItemAdapter.OnBookmarkListener) {
            val txtDay = itemView.findViewById<TextView>(R.id.txtDay)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            txtDay.text = bookmark.matchTime
            val time = if(!bookmark.time.isNullOrEmpty()) bookmark.time else bookmark.matchTime
            if(time!= null) {
                // time is in seconds
                val (year, month, day) = DateUtils.formatTime(time.toLong() * 1000, "yyyy-MM-dd")
                    .split("-").map { it.toInt() }
                txtDay.text = DateUtils.parseDisplayName(year, month, day, itemView.context, true)
            }
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new layout manager and adapter are set on every bind, so a recycled day row never
            // shows the previous day's leagues.
            recyclerView.adapter = PlayerContestRvAdapter(bookmark.competitionInfos, onBookmarkListener)
        }
    }
}
