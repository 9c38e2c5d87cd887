/*
 * Renders player stats in a chat message as striped rows, showing six rows while collapsed if the
 * list holds more than five entries. Each entry's expand flag picks its view type, either the stat
 * layout or the shared expand layout, and the expand row's arrow, label and click handler follow
 * expanded. Backgrounds depend on list size and position, with their own drawables for the first
 * and last shown rows and alternating colors elsewhere.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MessageStream

class PlayerStatAdapter(
    val arrPlayerStat: ArrayList<MessageStream.PlayerStat>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount and by every bind, so after changing it the adapter must be notified or
     * the row count and the expand row's arrow and label stay stale.
     */
    var expanded = false

    // While collapsed, only the first five rows and the expand row are shown.
    override fun getItemCount(): Int {
        // For example, 8 entries collapsed give 6 rows (positions 0 to 5), 8 entries expanded give
        // 8, 4 entries give 4 either way, and an empty list gives none.
        return if (arrPlayerStat.size > 5 && expanded.not()) 6 else arrPlayerStat.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type follows the entry at the position, so collapsed position 5 shows the expand layout
        // only if entry 5 has expand set.
        val stat = arrPlayerStat[position]
        return when (stat.expand) {
            true -> 1
            false -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerStatViewHolder) {
            val stat = arrPlayerStat[position]
            val txtPlayerName = holder.itemView.findViewById<TextView>(R.id.txtPlayerName)
            val txtPlayerNumber = holder.itemView.findViewById<TextView>(R.id.txtPlayerNumber)
            val txtGoalNumber = holder.itemView.findViewById<TextView>(R.id.txtGoalNumber)
            val txtAssistNumber = holder.itemView.findViewById<TextView>(R.id.txtAssistNumber)
            val txtPrice = holder.itemView.findViewById<TextView>(R.id.txtPrice)
            txtPlayerName.text = stat.name
            txtPlayerNumber.text = "${stat.number} ${stat.position}"
            txtGoalNumber.text = stat.goals.toString()
            txtAssistNumber.text = stat.passes.toString()
            txtPrice.text = stat.value
            // Checked in order: a one-entry list gets chat_container_sender even though it is also
            // position 0 and the last row, and otherwise position 0 takes
            // chat_container_match_sender before the last-row test.
            when {
                arrPlayerStat.size == 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
                }
                position == 0 -> {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                }
                // The last row is judged by itemCount, not the list size, so collapsed position 5
                // gets round_corner_bottom; even rows fill white_3 and odd rows white_5, so
                // position 5 is white_5.
                position == itemCount - 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                    if (position % 2 == 0) (holder.itemView.background as GradientDrawable).setColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white_3
                        )
                    )
                    else (holder.itemView.background as GradientDrawable).setColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                    )
                }
                else -> {
                    // Middle rows use a flat color with the same parity rule, e.g. position 2 is
                    // white_3 and position 3 is white_5.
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
        } else if (holder is PlayerExpandViewHolder) {
            // RankAdapter passes 6 here for its own expand row.
            // The arrow and label follow expanded, so the trailing row offers collapse.
            holder.arrowImage.setImageResource(if (expanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
            holder.descText.setText(if (expanded) R.string.adapter_collapse else R.string.adapter_expand)
            // The listener receives 5, this adapter and the holder; the row then gets
            // round_corner_bottom, tinted by the same parity rule as a last stat row.
            holder.expandContainer.setOnClickListener(MatchRowListener(5, this, holder))
            holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
            if (position % 2 == 0) (holder.itemView.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white_3
                )
            )
            else (holder.itemView.background as GradientDrawable).setColor(
                ContextCompat.getColor(holder.itemView.context, R.color.white_5)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PlayerStatViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_player_stat, parent, false)
            )
            else -> PlayerExpandViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_expand, parent, false)
            )
        }
    }
}
