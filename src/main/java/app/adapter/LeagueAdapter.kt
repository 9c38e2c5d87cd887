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

//리 정보 목록
class LeagueAdapter(private val bookmarkLeagueList: ArrayList<Bookmark.LeagueInfo>, onBookmarkListener: OnBookmarkListener, private val sportType: SportType) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Holds the constructor listener cast to BaseFragment. Passing any other OnBookmarkListener
     * throws ClassCastException in init.
     */
    private val listener: BaseFragment

    //Creates and returns ViewHolder ...holds a View that displays the element at the specified position in the data set
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_player_contest_rv, parent, false)
        return BookmarkHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder as BookmarkHolder, so this cast holds.
        val itemView: BookmarkHolder = (holder as BookmarkHolder?)!!
        val leagueInfo = bookmarkLeagueList[position]
        itemView.bindValue(leagueInfo, listener, sportType)
    }

    override fun getItemCount(): Int {
        return bookmarkLeagueList.size
    }

    init {
        this.listener = onBookmarkListener as BaseFragment
    }
}
