/*
 * Shows a ranked list of basketball players in a RecyclerView, with one chosen statistic per row.
 * The adapter holds the player list and the current filter type. filterDataType and setNewData
 * re-sort that list in descending order and then refresh every row. Each ViewHolder works out its
 * rank from its row position, so the rank shown always follows the current sort order. A row click
 * passes the player at the clicked position to the supplied listener.
 */
package com.tt.tosport.ui.basketball.selvanor.adapter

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
import com.tt.tosport.ui.basketball.adapter.BBPlayerFilterType
import com.tt.tosport.util.MatchUtils

class LeaguePlayerAdapter(
    private var dataList: List<PlayerDetail.BBResult>,
    private val onItemClick: OnItemClickListener,
) : RecyclerView.Adapter<LeaguePlayerAdapter.ViewHolder>() {

    /**
     * Picks both the sort key and the stat shown in each row. It starts as POINTS, which matches
     * the sort that setNewData applies.
     */
    private var filterType: BBPlayerFilterType = BBPlayerFilterType.POINTS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val v = LayoutInflater.from(context).inflate(R.layout.item_team_player, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final row hides its divider line.
        val isLast = position == dataList.size - 1
        holder.bindItems(dataList[position], isLast, filterType)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so the click
            // still matches the right player after a re-sort. getOrNull returns null for
            // NO_POSITION (-1) or an index past the end, and then the click does nothing.
            val index = holder.bindingAdapterPosition
            dataList.getOrNull(index)?.let {
                onItemClick.onItemClick(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(item: PlayerDetail.BBResult, islast: Boolean, filterType: BBPlayerFilterType) {
            val vLine = itemView.findViewById<View>(R.id.vLine)
            vLine.visibility = if (islast) View.GONE else View.VISIBLE
            val ivRank = itemView.findViewById<ImageView>(R.id.ivRank)
            // If there is no jersey number, the text is set to an empty string.
            itemView.findViewById<TextView>(R.id.txtPlayerNumber1)
                .setText(item.jerseyNumber?.toInt()?.toString() ?: "")
            // Rank comes from the row's layout position, not from any field on the player. So the
            // first three rows of whatever sort is active get medal images. For example, the row
            // at position 4 hides the image and shows the text "5".
            val rank = layoutPosition
            ivRank.visibility = if (rank < 3) View.VISIBLE else View.GONE
            val tvRank = itemView.findViewById<TextView>(R.id.tvRank)
            when (rank) {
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
                    // Resource id 0 clears any medal image left over from an earlier bind of this
                    // recycled view.
                    ivRank.setImageResource(0)
                    tvRank.text = (rank + 1).toString()
                }
            }
            val headPath = item.playerLogo
            val imgPlayer = itemView.findViewById<ShapeableImageView>(R.id.imgPlayer)
            // override(60) asks Glide to decode the image at a 60×60 pixel size. If loading fails,
            // the view shows the default team drawable. The team logo below does the same but
            // falls back to the league drawable.
            Glide.with(itemView).load(headPath)
                .apply(RequestOptions().override(60).error(MatchUtils.getDefaultTeamRes()))
                .into(imgPlayer)
            val teamPath = item.teamLogo
            val ivTeamLogo = itemView.findViewById<ImageView>(R.id.ivTeamLogo)
            Glide.with(itemView).load(teamPath)
                .apply(RequestOptions().override(60).error(MatchUtils.getDefaultLeagueRes()))
                .into(ivTeamLogo)

            val name = item.name
            itemView.findViewById<TextView>(R.id.txtPlayerName).text = name

            val plrPos = item.position
            itemView.findViewById<TextView>(R.id.txtPlayerPos).text = plrPos

            // The value shown here uses the same field that filterDataType sorted on, so the rank
            // order and the displayed numbers agree.
            val tvJinQiu = itemView.findViewById<TextView>(R.id.tvJinQiu)
            when (filterType) {
                BBPlayerFilterType.POINTS -> {
                    tvJinQiu.text = item.point.toString()
                }
                BBPlayerFilterType.REBOUNDS -> {
                    tvJinQiu.text = item.rebound.toString()
                }
                BBPlayerFilterType.ASSISTS -> {
                    tvJinQiu.text = item.assists.toString()
                }
                BBPlayerFilterType.BLOCKS -> {
                    tvJinQiu.text = item.blocks.toString()
                }
                BBPlayerFilterType.STEALS -> {
                    tvJinQiu.text = item.steals.toString()
                }
                BBPlayerFilterType.THREE_POINT_MADE -> {
                    tvJinQiu.text = item.threePointerMade.toString()
                }
                BBPlayerFilterType.FREE_THROW_MADE -> {
                    tvJinQiu.text = item.freeThrowsMade.toString()
                }
                BBPlayerFilterType.MINUTES -> {
                    tvJinQiu.text = item.playedTime.toString()
                }
                BBPlayerFilterType.TURNOVERS -> {
                    tvJinQiu.text = item.turnOvers.toString()
                }
            }
        }
    }

    /**
     * Builds a new list sorted from highest to lowest on the field that matches the type.
     * sortedByDescending is stable, so players with equal values keep their previous relative
     * order. notifyDataSetChanged rebinds every row, which updates both the rank medals and the
     * stat column.
     */
    fun filterDataType(type: BBPlayerFilterType) {
        filterType = type
        dataList = when (type) {
            BBPlayerFilterType.POINTS -> {
                dataList.sortedByDescending { it.point }
            }
            BBPlayerFilterType.REBOUNDS -> {
                dataList.sortedByDescending { it.rebound }
            }
            BBPlayerFilterType.ASSISTS -> {
                dataList.sortedByDescending { it.assists }
            }
            BBPlayerFilterType.BLOCKS -> {
                dataList.sortedByDescending { it.blocks }
            }
            BBPlayerFilterType.STEALS -> {
                dataList.sortedByDescending { it.steals }
            }
            BBPlayerFilterType.THREE_POINT_MADE -> {
                dataList.sortedByDescending { it.threePointerMade }
            }
            BBPlayerFilterType.FREE_THROW_MADE -> {
                dataList.sortedByDescending { it.freeThrowsMade }
            }
            BBPlayerFilterType.MINUTES -> {
                dataList.sortedByDescending { it.playedTime }
            }
            BBPlayerFilterType.TURNOVERS -> {
                dataList.sortedByDescending { it.turnOvers }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replacing the data always resets the view to a points ranking, whatever filter was chosen
     * before. Any caller that tracks the selected filter has to allow for this reset.
     */
    fun setNewData(newData: List<PlayerDetail.BBResult>) {
        dataList = newData.sortedByDescending { it.point }
        filterType = BBPlayerFilterType.POINTS
        notifyDataSetChanged()
    }

    /**
     * Gets the clicked player object itself, not its position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: PlayerDetail.BBResult)
    }
}
