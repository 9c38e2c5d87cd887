/*
 * Shows a team's players as a ranked RecyclerView list, ordered and labelled by one chosen
 * statistic. The adapter keeps the list and the current FilterType together. setNewData and
 * filterDataType both replace dataList with a sorted copy, store the filter and rebind every row.
 * bindItems then prints the same statistic the list was sorted by, and row clicks hand the bound
 * player back through OnItemClickListener.
 */
package com.tt.tosport.ui.teamdetail.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.util.MatchUtils

/**
 * The list passed in is shown in its given order until setNewData or filterDataType sorts it.
 */
class TeamPlayerListingAdapter(
    private var dataList: List<PlayerDetail.Result>,
    private val onItemClick: OnItemClickListener,
) : RecyclerView.Adapter<TeamPlayerListingAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: PlayerDetail.Result)
    }

    /**
     * Starts at GOALS to match setNewData's default order; bindItems reads it to choose the shown
     * statistic, so it must change together with the sort.
     */
    private var filterType = FilterType.GOALS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_team_player, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final row hides its divider line; with one player, position 0 is both first and
        // last.
        val isLast = position == dataList.size - 1
        holder.bindItems(dataList[position], isLast, filterType)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so a moved
            // row still reports its current player; with no adapter position (-1) getOrNull
            // returns null and no callback fires.
            dataList.getOrNull(holder.bindingAdapterPosition)?.let {
                onItemClick.onItemClick(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterDataType(type: FilterType) {
        filterType = type
        // Each branch builds a new list sorted high to low by one field; sortedByDescending is
        // stable, so equal values keep their previous relative order, e.g. goals 2, 5, 5 become 5,
        // 5, 2 with the two fives unchanged.
        dataList = when (type) {
            FilterType.GOALS -> {
                dataList.sortedByDescending { it.goals }
            }
            FilterType.ASSIST -> {
                dataList.sortedByDescending { it.assists }
            }
            FilterType.MINUTES -> {
                dataList.sortedByDescending { it.minutesPlayed }
            }
            FilterType.RED_CARD -> {
                dataList.sortedByDescending { it.redCards }
            }
            FilterType.YELLOW_CARD -> {
                dataList.sortedByDescending { it.yellowCards }
            }
            FilterType.SHOT -> {
                dataList.sortedByDescending { it.shots }
            }
            FilterType.SHOTS_TARGET -> {
                dataList.sortedByDescending { it.shotsOnTarget }
            }
            FilterType.DRIBBLES -> {
                dataList.sortedByDescending { it.dribble }
            }
            FilterType.DRIBBLES_WON -> {
                dataList.sortedByDescending { it.dribbleSucc }
            }
            FilterType.CLEARANCE -> {
                dataList.sortedByDescending { it.clearances }
            }
            FilterType.SHOTS_BLOCKED -> {
                dataList.sortedByDescending { it.blockedShots }
            }
        }
        // A full rebind is needed because every row's rank and shown statistic may change, not
        // just the rows that moved.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newData: List<PlayerDetail.Result>) {
        // Incoming data is re-sorted by goals and the filter reset, discarding any earlier choice
        // made through filterDataType.
        dataList = newData.sortedByDescending { it.goals }
        filterType = FilterType.GOALS
        notifyDataSetChanged()
    }

    //the class is holding the list view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds one row, setting or clearing each view so nothing from a recycled row's earlier
         * player remains; islast hides the divider and filterType picks the statistic for
         * tvJinQiu.
         */
        fun bindItems(
            item: PlayerDetail.Result,
            islast: Boolean,
            filterType: FilterType
        ) {

            val ivRank: ImageView = itemView.findViewById(R.id.ivRank)
            val tvRank: TextView = itemView.findViewById(R.id.tvRank)
            val ivPlayer: ShapeableImageView = itemView.findViewById(R.id.imgPlayer)
            val tvPlayerName: TextView = itemView.findViewById(R.id.txtPlayerName)
            val tvPlayerNumber: TextView = itemView.findViewById(R.id.txtPlayerNumber1)
            val tvPlayerPos: TextView = itemView.findViewById(R.id.txtPlayerPos)
            val ivTeam: ImageView = itemView.findViewById(R.id.ivTeamLogo)
            val tvJinQiu: TextView = itemView.findViewById(R.id.tvJinQiu)
            val vLine: View = itemView.findViewById(R.id.vLine)
            vLine.visibility = if (islast) View.GONE else View.VISIBLE
            // Rank comes from the holder's position: positions 0 to 2 show a medal image with
            // empty text, later rows clear the image and show a one-based number, so position 5
            // reads 6.
            ivRank.visibility = if (position < 3) View.VISIBLE else View.GONE
            when (position) {
                0 -> {
                    ivRank.setImageResource(R.mipmap.paimin_01)
                    tvRank.text = ""
                }
                1 -> {
                    ivRank.setImageResource(R.mipmap.paimin_02)
                    tvRank.text = ""
                }
                2 -> {
                    ivRank.setImageResource(R.mipmap.paimin_03)
                    tvRank.text = ""
                }
                else -> {
                    ivRank.setImageResource(0)
                    tvRank.text = (position + 1).toString()
                }
            }
            // The player image prefers the jersey logo and falls back to the team logo; both load
            // at 60 pixels and show MatchUtils.defaultTeamRes if loading fails.
            if (!item.jersey?.logo.isNullOrEmpty()) {
                Glide.with(itemView)
                    .load(item.jersey?.logo)
                    .apply(
                        RequestOptions().override(60)
                            .error(MatchUtils.defaultTeamRes)
                    )
                    .into(ivPlayer)
            } else {
                Glide.with(itemView)
                    .load(item.teamLogo)
                    .apply(
                        RequestOptions().override(60)
                            .error(MatchUtils.defaultTeamRes)
                    )
                    .into(ivPlayer)
            }

            // With no jersey the number text and colour are reset, so a recycled row does not
            // keep its previous player's number.
            tvPlayerNumber.text = ""
            tvPlayerNumber.setTextColor(Color.WHITE)
            item.jersey?.let {
                var numberColor = Color.WHITE
                try {
                    // The stored colour gets a hash prepended, so FF0000 is parsed as "#FF0000".
                    numberColor = Color.parseColor("#${it.numberColor}")
                } catch (e: IllegalArgumentException) {
                    // invalid color keeps the white default
                }
                // The number is parsed as a decimal and truncated, so "10.0" shows 10; a missing
                // or non-numeric value shows 0.
                tvPlayerNumber.text = (it.number?.toDoubleOrNull()?.toInt() ?: 0).toString()
                tvPlayerNumber.setTextColor(numberColor)
            }
            Glide.with(itemView)
                .load(item.teamLogo)
                .apply(
                    RequestOptions().override(60)
                        .error(MatchUtils.defaultTeamRes)
                )
                .into(ivTeam)
            tvPlayerName.text = item.playerName
            tvPlayerPos.text = item.position

            // Shows the same field filterDataType sorted by, so the value beside each rank matches
            // the ordering.
            when (filterType) {
                FilterType.GOALS -> {
                    tvJinQiu.text = item.goals.toString()
                }
                FilterType.ASSIST -> {
                    tvJinQiu.text = item.assists.toString()
                }
                FilterType.MINUTES -> {
                    tvJinQiu.text = item.minutesPlayed.toString()
                }
                FilterType.RED_CARD -> {
                    tvJinQiu.text = item.redCards.toString()
                }
                FilterType.YELLOW_CARD -> {
                    tvJinQiu.text = item.yellowCards.toString()
                }
                FilterType.SHOT -> {
                    tvJinQiu.text = item.shots.toString()
                }
                FilterType.SHOTS_TARGET -> {
                    tvJinQiu.text = item.shotsOnTarget.toString()
                }
                FilterType.DRIBBLES -> {
                    tvJinQiu.text = item.dribble.toString()
                }
                FilterType.DRIBBLES_WON -> {
                    tvJinQiu.text = item.dribbleSucc.toString()
                }
                FilterType.CLEARANCE -> {
                    tvJinQiu.text = item.clearances.toString()
                }
                FilterType.SHOTS_BLOCKED -> {
                    tvJinQiu.text = item.blockedShots.toString()
                }
            }
        }

    }
}
