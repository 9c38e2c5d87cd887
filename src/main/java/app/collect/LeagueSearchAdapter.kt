/*
 * Lists league search results, or a single placeholder row when the list is empty. The item count
 * and the view type both test for emptiness, so an empty list yields one row of type -1, and
 * onCreateViewHolder inflates the empty layout for it. Each filled row shows the league name, a
 * logo that falls back to a default icon, and a bookmark icon chosen from the league's bookmark
 * flag.
 */
package app.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickHandler
import app.ui.click.SeatViewHolder
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.SearchLeagueResponse
import com.tt.tosport.ui.home.SearchActivity
import app.home.SearchActivityRefA
import app.network.OddsViewHelper

class LeagueSearchAdapter(private val activity: SearchActivity, var items: ArrayList<SearchLeagueResponse.LeagueVo>, private val listener: SearchActivityRefA) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type -1 marks the empty placeholder, and every row of a non-empty list is type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) -1 else 1
    }

    /**
     * Reports one row when the list is empty so the placeholder appears: 0 items give 1 row, and 3
     * items give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1 else items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_empty, parent, false)
            return SeatViewHolder(itemView)
        }
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_league_result, parent, false)
        return LeagueViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder is not a LeagueViewHolder, so it is left unbound.
        if (holder is LeagueViewHolder) {
            if (items.isNotEmpty()) {
                val item = items[position] as SearchLeagueResponse.LeagueVo
                holder.nameView.text = item.competitionName
                // If the logo fails to load, the icon returned by currentLeagueIcon is shown
                // instead.
                Glide.with(activity).load(item.logo).error(OddsViewHelper.currentLeagueIcon()).into(holder.logoView)
                holder.collectView.setImageResource(
                    if (item.bookmark == true) {
                        R.mipmap.home_sc_on
                    } else {
                        R.mipmap.home_sc_off
                    }
                )
                // The bookmark icon and the whole row get separate handlers: the icon's handler
                // gets the listener, the item, the position and code 22, while the row's handler
                // gets code 23, the holder and the item.
                holder.collectView.setOnClickListener(ClickHandler(listener, item, position, 22))
                holder.itemView.setOnClickListener(ClickHandler(23, holder, item))
            }
        }
    }

}
