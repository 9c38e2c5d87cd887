/*
 * Shows team search results, or a single empty-list placeholder when there are none. Each bound
 * row gets its name, a logo loaded through Glide with a sport-specific fallback icon, and a
 * bookmark star drawn from the team's bookmark flag. It also gets two click listeners built around
 * SearchActivityRefB. Because items is a public var, a caller replacing it must notify the adapter
 * for the rows to change.
 */
package app.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.SearchActivityRefB
import app.network.OddsViewHelper
import app.ui.click.SeatViewHolder
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.SearchTeamResponse
import com.tt.tosport.ui.home.SearchActivity

/**
 * The team results of the search screen. An empty list renders one placeholder row; a row's star
 * follows or unfollows the team, the row opens the team.
 */
class SearchTeamAdapter(
    private val activity: SearchActivity,
    var items: ArrayList<SearchTeamResponse.TeamVo>,
    private val listener: SearchActivityRefB?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type -1 marks the placeholder, which exists only while the list is empty.
     */
    override fun getItemViewType(position: Int): Int = if (items.isEmpty()) -1 else 1

    /**
     * An empty list still reports one row so the placeholder shows, while three teams report 3.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            return SeatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_empty, parent, false))
        }
        return TeamViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_team_result, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding the placeholder, and also returns if a TeamViewHolder is bound after the
        // list has emptied.
        if (holder !is TeamViewHolder || items.isEmpty()) return
        val team = items[position]
        holder.nameView.text = team.teamName
        // If the logo fails to load, Glide shows the default team icon of the activity's sport
        // type.
        Glide.with(activity as Context).load(team.logo)
            .error(OddsViewHelper.defaultTeamIcon(activity.sportType)).into(holder.logoView)
        holder.collectView.setImageResource(if (team.bookmark) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
        // The star and the whole row each get their own TeamClickListener, and the star's is built
        // with an extra argument 0.
        holder.collectView.setOnClickListener(TeamClickListener(listener, team, 0))
        holder.itemView.setOnClickListener(TeamClickListener(listener, team))
    }
}
