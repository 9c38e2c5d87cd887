/*
 * Innermost level of the contest lists: one row per match, showing team names, logos and the state
 * drawn by MatchUtils. Tapping a row opens a match detail screen. Which screen opens depends on
 * whether the app is in basketball mode. This adapter also declares the OnBookmarkListener type,
 * which the two outer adapters take as a parameter and pass down to here.
 */
package com.tt.tosport.ui.player.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.view.AutoImageView

class PlayerContestItemAdapter(
    private val matchInfoList: ArrayList<MatchResponse.MatchVo>,
    private val onBookmarkListener: OnBookmarkListener,

) :
    RecyclerView.Adapter<PlayerContestItemAdapter.ViewHolder>() {


    /**
     * Callback contract: the implementer receives the match and its position in this adapter's
     * list.
     */
    interface OnBookmarkListener {
        fun onRemoveClick(
            match: MatchResponse.MatchVo,
            position: Int
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_player_contest_child, parent, false)
        val holder = ViewHolder(v)
        // The listener is attached once per holder at creation, so it reads bindingAdapterPosition
        // at tap time and follows whatever match is bound now. getOrNull turns NO_POSITION (-1) or
        // a stale index into null, and the tap is then ignored.
        holder.itemView.setOnClickListener {
            val matchVo = matchInfoList.getOrNull(holder.bindingAdapterPosition)
            if (matchVo != null) {
                val intent = Intent(
                    holder.itemView.context,
                    if (AppConfig.isBasketBall())BallMatchDetailActivity::class.java else MatchDetailActivity::class.java
                )
                intent.putExtra("match_id", matchVo.matchId)
                // Both names go in one extra joined by a comma, e.g. home "A" and away "B" give
                // "A,B".
                intent.putExtra("teamNames", "${matchVo.homeName},${matchVo.awayName}")
                intent.putExtra("state", matchVo.statusId)
                holder.itemView.context.startActivity(intent)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val matchVo = matchInfoList[position]
        holder.bindItems(matchVo)

        // True only for the last row. With 3 matches, position 2 gives 3 - 2 = 1, so its divider
        // is hidden. VISIBLE is set explicitly because a recycled last-row holder would otherwise
        // stay hidden.
        if (matchInfoList.size - position == 1) {
            holder.bottomDivider.visibility = View.GONE
        } else {
            holder.bottomDivider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return matchInfoList.size
    }


    /**
     * Views are looked up once when the holder is created, not on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
        val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)

        fun bindItems(
            item: MatchResponse.MatchVo,
        ) {
            tvHomeName.text = item.homeName
            tvAwayName.text = item.awayName
            ivHomeTeam.loadImage(item.homeLogo)
            ivAwayTeam.loadImage(item.awayLogo)
            MatchUtils.initMatchView(item, itemView, itemView.context.getColor(R.color.white))

        }
    }
}
