/*
 * Binds one day of bookmarks: a label for the day and a nested vertical list of that day's
 * leagues. The label is built from the row's time in epoch seconds and turned into a display name.
 * Each league gets the same listener and sport type.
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
import com.tt.tosport.util.DateUtils

/**
 * One day of bookmarked matches (BookmarkDayAdapter): the day's label and its leagues.
 */
class BookmarkDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindValue(day: Bookmark.Result, listener: BaseFragment, sportType: SportType) {
        val txtDay = itemView.findViewById<TextView>(R.id.txtDay)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // The raw matchTime stays as the label when both time fields are null, because the date
        // step below is then skipped.
        txtDay.text = day.matchTime
        // time and matchTime are in seconds; time wins when present.
        val time = if (!day.time.isNullOrEmpty()) day.time else day.matchTime
        if (time != null) {
            // Seconds times 1000 give the milliseconds the formatter takes, and the yyyy-MM-dd
            // result splits on "-" into year, month and day as three ints.
            val (year, month, date) = DateUtils.formatTime(time.toLong() * 1000, "yyyy-MM-dd")
                .split("-").map { it.toInt() }
            txtDay.text = DateUtils.parseDisplayName(year, month, date, itemView.context, true)
        }
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        // The fragment passed in must also implement OnBookmarkListener, or this cast throws.
        recyclerView.adapter = LeagueAdapter(day.competitionInfos, listener as OnBookmarkListener, sportType)
    }
}
