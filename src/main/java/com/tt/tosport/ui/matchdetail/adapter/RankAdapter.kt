/*
 * Renders a team ranking in a chat message, one row per team with its rank, name, score and flag,
 * showing six rows while collapsed if the list holds more than five entries. Each entry's expand
 * flag picks the rank layout or the shared expand layout, and the expand row's arrow, label and
 * click handler follow expanded. Backgrounds come from list size and position, with their own
 * drawables for the first and last shown rows and alternating colors between them.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.RankResult

class RankAdapter(
    val arrMatchRank: ArrayList<RankResult.Result>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Drives both the row count and the expand row's icon and text, so changing it has no visible
     * effect until the adapter is notified.
     */
    var expanded = false

    // While collapsed, only the first five rows and the expand row are shown.
    override fun getItemCount(): Int {
        // For example, 12 teams collapsed give 6 rows (positions 0 to 5), 12 teams expanded give
        // 12, and 3 teams give 3 either way.
        return if (arrMatchRank.size > 5 && expanded.not()) 6 else arrMatchRank.size
    }

    override fun getItemViewType(position: Int): Int {
        // Collapsed position 5 uses the expand layout only when entry 5 has expand set; otherwise
        // it binds as a normal team row.
        val matchRank = arrMatchRank[position]
        return when (matchRank.expand) {
            true -> 1
            false -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MatchRankViewHolder) {
            val matchRank = arrMatchRank[position]
            val imgTeam = holder.itemView.findViewById<ShapeableImageView>(R.id.imgTeam)
            val txtNumber = holder.itemView.findViewById<TextView>(R.id.txtNumber)
            val txtTeamName = holder.itemView.findViewById<TextView>(R.id.txtTeamName)
            val txtScore = holder.itemView.findViewById<TextView>(R.id.txtScore)
            // The rank comes from the row position, not from the entry, so the list must already
            // be in ranking order: position 0 shows 1.
            txtNumber.text = "${position + 1}"
            txtTeamName.text = matchRank.g
            txtScore.text = "${matchRank.jifen}"
            // Glide loads flag into imgTeam asynchronously and shows icon_default_team if the load
            // fails.
            Glide.with(holder.itemView.context)
                .load(matchRank.flag)
                .error(R.mipmap.icon_default_team)
                .into(imgTeam)
            // Checked in order: a one-entry list always gets chat_container_sender, and position 0
            // then gets chat_container_match_sender, so neither falls through to the last-row
            // case.
            when {
                arrMatchRank.size == 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
                }
                position == 0 -> {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                }
                // itemCount marks the last shown row, so collapsed position 5 gets
                // round_corner_bottom; the fill is white_3 on even positions and white_5 on odd
                // ones, so position 5 gives white_5.
                position == itemCount - 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                    if (position % 2 == 0) (holder.itemView.background as GradientDrawable).setColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                    )
                    else (holder.itemView.background as GradientDrawable).setColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                    )
                }
                else -> {
                    // Other rows get a flat color by the same parity, e.g. position 2 is white_3
                    // and position 3 is white_5.
                    if (position % 2 == 0) holder.itemView.setBackgroundColor(
                        holder.itemView.resources.getColor(
                            R.color.white_3, holder.itemView.resources.newTheme()
                        )
                    )
                    else holder.itemView.setBackgroundColor(
                        holder.itemView.resources.getColor(
                            R.color.white_5,
                            holder.itemView.resources.newTheme()
                        )
                    )
                }
            }
        } else if (holder is MatchRankExpandViewHolder) {
            // PlayerStatAdapter passes 5 here for its own expand row.
            // The arrow and label follow expanded, so the trailing row offers collapse.
            holder.arrowImage.setImageResource(if (expanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
            holder.descText.setText(if (expanded) R.string.adapter_collapse else R.string.adapter_expand)
            // The listener receives 6, this adapter and the holder; round_corner_bottom is then
            // tinted by the same parity rule as a last team row.
            holder.expandContainer.setOnClickListener(MatchRowListener(6, this, holder))
            holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
            if (position % 2 == 0) (holder.itemView.background as GradientDrawable).setColor(
                ContextCompat.getColor(holder.itemView.context, R.color.white_3)
            )
            else (holder.itemView.background as GradientDrawable).setColor(
                ContextCompat.getColor(holder.itemView.context, R.color.white_5)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MatchRankViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_rank, parent, false)
            )
            else -> MatchRankExpandViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_expand, parent, false)
            )
        }
    }
}
