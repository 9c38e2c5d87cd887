/*
 * Binds one league of a bookmarked day: the league name above a nested vertical list of its
 * matches. Tapping the name launches SelvaNorActivity with the league's name and id. The match
 * list shares the same listener and sport type.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.Bookmark
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.player.adapter.PlayerContestItemAdapter.OnBookmarkListener
import com.tt.tosport.ui.selvanor.SelvaNorActivity

/**
 * One league of a bookmarked day (LeagueAdapter): its name, which opens the league, and its matches.
 */
class BookmarkHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindValue(league: Bookmark.LeagueInfo, listener: BaseFragment, sportType: SportType) {
        val txtLeague = itemView.findViewById<TextView>(R.id.txtLeague)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        txtLeague.text = league.competitionName
        // Each bind replaces the click listener, so a recycled row opens the league it now shows.
        txtLeague.setOnClickListener {
            SelvaNorActivity.launch(itemView.context, league.competitionName, league.competitionId)
        }
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        // As in BookmarkDayViewHolder, the fragment must implement OnBookmarkListener or this cast
        // throws.
        recyclerView.adapter = MatchAdapter(league.matchInfos, listener as OnBookmarkListener, sportType)
    }
}
