/*
 * Binds league rows with a name, a logo, bookmark state and an expandable nested team list. Each
 * row's LeagueTeamManager drives the display: isCollect picks the bookmark image, isShowSub picks
 * the arrow and decides whether the team list is attached, and isLoadingChildren swaps the arrow
 * for a progress indicator. Clicks go to TeamItemClickListener and ClickDispatcher, each given
 * this adapter as its target.
 */
package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.LeagueTeamActions
import app.network.OddsViewHelper
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.QueryLeagueByCountryResponse

class LeagueTeamAdapter2(
    val items: List<LeagueTeamManager>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * LeagueTeamClickListener reads this listener when a nested team's bookmark is tapped. While
     * it is null, that tap does nothing.
     */
    var listener: LeagueTeamActions? = null
    var showCollectIcon: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeagueViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_league_team_sub, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every item must wrap a QueryLeagueByCountryResponse.Result; any other data type throws
        // ClassCastException here.
        val data = item.data as QueryLeagueByCountryResponse.Result
        val holder2 = holder as LeagueViewHolder

        holder2.collectIcon.visibility = if (showCollectIcon) View.VISIBLE else View.GONE

        if (item.isCollect == true) {
            holder2.collectIcon.setImageResource(R.mipmap.home_sc_on)
        } else {
            holder2.collectIcon.setImageResource(R.mipmap.home_sc_off)
        }

        holder2.leagueName.text = data.competitionName
        Glide.with(context)
            .load(data.competitionLogo)
            .error(OddsViewHelper.currentLeagueIcon())
            .into(holder2.leagueLogo)

        val icon = if (item.isShowSub) R.mipmap.home_jt_xia else R.mipmap.home_jt_you
        holder2.arrowIcon.setImageResource(icon)
        holder2.expandProgress.visibility =
            if (item.isLoadingChildren) View.VISIBLE else View.GONE
        // INVISIBLE keeps the arrow's space, so the row does not shift while the progress
        // indicator shows.
        holder2.arrowIcon.visibility = if (item.isLoadingChildren) View.INVISIBLE else View.VISIBLE

        // Both conditions must hold, so an expanded league with no teams still hides the nested
        // list.
        if (item.isShowSub && item.subList.isNotEmpty()) {
            holder2.teamList.visibility = View.VISIBLE

            val teamAdapter =
                LeagueSubTeamAdapter(item.subList, context, true)

            // The 1 is the kind LeagueTeamClickListener checks before casting the helper's target
            // back to LeagueTeamAdapter2 to reach its listener.
            teamAdapter.listener =
                MentionHelper(this, 1)
            holder2.teamList.adapter = teamAdapter
        } else {
            holder2.teamList.visibility = View.GONE
            // Clearing the adapter stops a recycled holder from showing the teams of the previous
            // league.
            holder2.teamList.adapter = null
        }

        holder2.collectIcon.setOnClickListener(
            TeamItemClickListener(
                this,
                data,
                position,
                item
            )
        )
        holder2.container.setOnClickListener(TeamItemClickListener(this, data, item))
        holder2.arrowIcon.setOnClickListener(
            ClickDispatcher(
                item,
                this,
                holder,
                4
            )
        )
    }

    override fun getItemCount(): Int = items.size
}
