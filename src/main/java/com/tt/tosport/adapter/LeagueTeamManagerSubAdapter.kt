/*
 * Lists leagues, each wrapped in a `LeagueTeamManager` whose `data` holds a league result, and
 * reports taps to a listener. An edit flag, set via `setEdit`, controls whether the collect and
 * arrow icons appear and whether tapping the collect icon does anything. In edit mode that tap
 * flips the item's `isCollect` in place, redraws that row, then passes the listener a built
 * competition object, the position and the new state.
 */
package com.tt.tosport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.QueryLeagueByCountryResponse
import com.tt.tosport.util.MatchUtils

class LeagueTeamManagerSubAdapter(private val items: List<LeagueTeamManager>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing edit mode rebinds every row, because visibility of both icons and the collect tap
     * behaviour depend on `isEdit`.
     */
    private var listener: LeagueTeamManagerAdapter.LeagueTeamManagerListener? = null;private var isEdit = false;fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit;
        notifyDataSetChanged()
    };fun setListener(listener: LeagueTeamManagerAdapter.LeagueTeamManagerListener?) {
        this@LeagueTeamManagerSubAdapter.listener = listener
    };
    inner class LeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)
        val ivLeague: ImageView = itemView.findViewById(R.id.ivLeague)
        val tvLeague: TextView = itemView.findViewById(R.id.tvLeague)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_league_team_sub, parent, false)
        return LeagueViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every item must carry a `QueryLeagueByCountryResponse.Result`; any other type in `data`
        // throws `ClassCastException` during binding.
        val league = item.data as QueryLeagueByCountryResponse.Result
        val holder = holder as LeagueViewHolder
        holder.ivCollect.visibility = if (isEdit) View.VISIBLE else View.GONE
        holder.ivArrow.visibility = if (isEdit) View.VISIBLE else View.GONE
        // A null `isCollect` is shown as not collected.
        holder.ivCollect.setImageResource(if (item.isCollect == true) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
        holder.tvLeague.text = league.competitionName
        Glide.with(context).load(league.competitionLogo).error(MatchUtils.getDefaultLeagueRes()).into(holder.ivLeague)
        holder.ivCollect.setOnClickListener {
            // Outside edit mode the icon is hidden and the tap is ignored; inside it, null or
            // false becomes true and true becomes false.
            if (isEdit) {
                item.isCollect = item.isCollect != true
                notifyItemChanged(position)
                // The league's `categoryName` is sent as `shortName`; the last argument is the
                // state after the flip.
                listener?.onCollectLeagueClick(
                    CollectResponse.CompetitionVo(
                        id = league.competitionId,
                        competitionLogo = league.competitionLogo,
                        competitionName = league.competitionName,
                        countryName = league.countryName,
                        shortName = league.categoryName
                    ), position, item.isCollect == true
                )
            }
        }
        // A row tap is forwarded in both modes, with the current edit flag passed along.
        holder.itemView.setOnClickListener {
            listener?.onLeagueClick(
                league.competitionId,
                league.currSeasonId,
                league.competitionLogo,
                league.competitionName,
                isEdit
            )
        }

    }
}
