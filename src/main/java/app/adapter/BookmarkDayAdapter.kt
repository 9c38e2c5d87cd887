/*
 * Shows one row per day of bookmarks by inflating a contest-match layout and handing that day's
 * Bookmark.Result, the listener and the sport type to BookmarkDayViewHolder.bindValue. The
 * constructor listener is cast to BaseFragment in init, so any other OnBookmarkListener throws
 * ClassCastException when the adapter is built. The row count is bookmarkList's size.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.ui.player.adapter.PlayerContestItemAdapter.OnBookmarkListener
import com.tt.tosport.model.SportType
import com.tt.tosport.response.Bookmark
import com.tt.tosport.ui.BaseFragment

//지료형: 일자정보자료배렬로 구축
//bookmarkList: 북마크자료
class BookmarkDayAdapter(private val bookmarkList: ArrayList<Bookmark.Result>, listener: OnBookmarkListener, private val sportType: SportType) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val listener: BaseFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_player_contest_match, parent, false)
        return BookmarkDayViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: BookmarkDayViewHolder? = holder as BookmarkDayViewHolder?
        // only the first day gets a 12dp top margin
        val params = itemView!!.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (position == 0) {
            // Converts 12dp to pixels with the screen density; for example, density 2.75 gives 12
            // × 2.75 = 33px.
            params.topMargin = (12.0f * itemView.itemView.context.resources.displayMetrics.density).toInt()
        } else {
            // Recycled holders can still carry the first row's margin, so every other position
            // must reset it.
            params.topMargin = 0
        }
        // The params are assigned back so the new margin takes effect.
        itemView.itemView.layoutParams = params
        val dayBookmark: Bookmark.Result = bookmarkList[position]
        itemView.bindValue(dayBookmark, listener, sportType)
    }

    override fun getItemCount(): Int {
        return bookmarkList.size
    }

    init {
        this.listener = listener as BaseFragment
    }
}
