/*
 * A flat list of matches in which each row shows the team names and logos, and
 * MatchUtils.initMatchView fills in the rest of the row's match state. A tap on a row reports that
 * match through OnDataMatchAllSelvaNorListingListener.onItemClick. updateData replaces the list
 * using a DiffUtil diff, matching rows by matchId and rebinding those whose items are not equal.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.view.AutoImageView

class DataMatchAllSelvaNorListingAdapter(
    private var matchInfoList: List<MatchResponse.MatchVo>,
    private val onItemClickListener: OnDataMatchAllSelvaNorListingListener
) : RecyclerView.Adapter<DataMatchAllSelvaNorListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_match_league_detail, parent, false)
        val viewHolder = ViewHolder(view)
        // The listener is attached once per holder and looks up the position at click time. While
        // a row is being removed, bindingAdapterPosition can be -1, and getOrNull then returns
        // null, so the click is ignored.
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            val matchInfo = matchInfoList.getOrNull(position)
            if (matchInfo != null)
                onItemClickListener.onItemClick(matchInfo)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val matchInfo = matchInfoList[position]
        holder.bindItems(matchInfo)
    }

    override fun getItemCount(): Int {
        return matchInfoList.size
    }

    /**
     * The diff is computed against the old list first. The field is then swapped before
     * dispatching, so getItemCount already returns the new size when RecyclerView receives the
     * change notifications.
     */
    fun updateData(newMatchInfoList: List<MatchResponse.MatchVo>) {
        val diffUtilCallback = DiffUtilCallback(matchInfoList, newMatchInfoList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        matchInfoList = newMatchInfoList
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
        private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeScoreOver: TextView = itemView.findViewById(R.id.tvHomeScoreOver)
        private val tvAwayScoreOver: TextView = itemView.findViewById(R.id.tvAwayScoreOver)

        fun bindItems(item: MatchResponse.MatchVo) {
            tvHomeName.text = item.homeName
            tvAwayName.text = item.awayName

            ivHomeTeam.loadImage(item.homeLogo)
            ivAwayTeam.loadImage(item.awayLogo)

            MatchUtils.initMatchView(
                item = item,
                itemView = itemView
            )

        }

    }

    class DiffUtilCallback(
        private val oldItems: List<MatchResponse.MatchVo>,
        private val newItems: List<MatchResponse.MatchVo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Equal matchId means the same row, so it can be moved or updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].matchId == newItems[newItemPosition].matchId
        }

        /**
         * Compares the items with ==. Rows that are unequal are rebound through bindItems.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    /**
     * Callbacks for row actions. This adapter calls only onItemClick, with the tapped match.
     */
    interface OnDataMatchAllSelvaNorListingListener {
        fun onBookmarkClick(leagueId: String, match: MatchResponse.MatchVo, position: Int)
        fun onItemClick(match: MatchResponse.MatchVo)
    }
}
