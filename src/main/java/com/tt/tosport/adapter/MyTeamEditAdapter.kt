/*
 * Lists teams, each wrapped in a `LeagueTeamManager` whose `data` holds a team result, with a
 * collect icon reflecting `isCollect`. A row tap only notifies the listener; this adapter never
 * changes `isCollect` itself.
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
import com.tt.tosport.response.TeamResponse

class MyTeamEditAdapter(private val items: List<LeagueTeamManager>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: TeamManagerListener? = null;fun setListener(listener: TeamManagerListener) {
        this@MyTeamEditAdapter.listener = listener
    };
    inner class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)
        val ivTeam: ImageView = itemView.findViewById(R.id.ivTeam)
        val tvTeam: TextView = itemView.findViewById(R.id.tvTeam)
    };override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_team_edit, parent, false)
        return TeamViewHolder(view)
    };override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A `data` value of another type throws `ClassCastException` when the row is bound.
        val data = item.data as TeamResponse.Result
        val holder = holder as TeamViewHolder
        holder.tvTeam.text = data.name
        // A null `isCollect` is shown as not collected.
        holder.ivCollect.setImageResource(if (item.isCollect == true) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
        Glide.with(context).load(data.teamLogo).error(R.mipmap.icon_default_team).into(holder.ivTeam)
        // The wrapper item and its bound position go to the listener; with no listener set the tap
        // does nothing.
        holder.itemView.setOnClickListener {
            listener?.onTeamClick(item, position)
        }
    }

    /**
     * Receives row taps from `MyTeamEditAdapter`.
     */
    interface TeamManagerListener {
        fun onTeamClick(itemData: LeagueTeamManager, position: Int)
    }
}
