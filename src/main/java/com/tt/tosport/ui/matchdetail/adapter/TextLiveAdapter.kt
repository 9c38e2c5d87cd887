/*
 * Shows live text commentary entries as time-and-message rows, with a separate expand row type for
 * entries flagged bottom. There is no cap: every entry in textLiveList becomes a row, and the
 * background shapes follow the list's real size. The expand row's click listener receives the
 * holder and this adapter.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MessageStream

class TextLiveAdapter(
    val textLiveList: ArrayList<MessageStream.TextLive>,
    val sportType: SportType,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // bottom true maps to type 1, the expand container row; false maps to a commentary row.
        return when(textLiveList[position].bottom) {
            false -> {
                0
            }
            true -> {
                1
            }
        }
    }

    override fun getItemCount(): Int {
        return textLiveList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MatchDetailViewHolderJ) {
            val item = textLiveList[position]
            // The views are looked up again on every bind rather than cached in the holder.
            val txtTime = holder.itemView.findViewById<TextView>(R.id.txtTime)
            val txtMsg = holder.itemView.findViewById<TextView>(R.id.txtMsg)
            txtTime.text = item.passTime
            txtMsg.text = item.content

            // Example with 3 entries: position 0 gets the top shape, 1 a flat white_5 and 2 a
            // rounded bottom in white_3. A single entry gets the full sender bubble instead.
            if (textLiveList.size == 1) {
                holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
            } else if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
            } else if (position == textLiveList.size - 1) {
                holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                // round_corner_bottom has to be a GradientDrawable, or this cast throws
                // ClassCastException.
                val background = holder.itemView.background as GradientDrawable
                if (position % 2 == 0) {
                    background.setColor(ContextCompat.getColor(holder.itemView.context, R.color.white_3))
                } else {
                    background.setColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white_5
                        )
                    )
                }
            } else {
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(
                        holder.itemView.resources.getColor(
                            R.color.white_3,
                            holder.itemView.resources.newTheme()
                        )
                    )
                } else {
                    holder.itemView.setBackgroundColor(
                        holder.itemView.resources.getColor(
                            R.color.white_5,
                            holder.itemView.resources.newTheme()
                        )
                    )
                }
            }
        } else if (holder is ExpandContainerViewHolder) {
            // Passes code 8 with the holder first and then the adapter, the reverse order of
            // MatchResultAdapter's code-7 call.
            holder.container.setOnClickListener(MatchRowListener(8,holder, this))

            // The expand row always takes the rounded bottom, shaded by its own position parity.
            holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
            val background = holder.itemView.background as GradientDrawable
            if (position % 2 == 0) {
                background.setColor(ContextCompat.getColor(holder.itemView.context, R.color.white_3))
            } else {
                background.setColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white_5
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates item_live_text. Any other type inflates item_msg_detail inside
        // ExpandContainerViewHolder, which needs containerExpand in that layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_live_text,
                parent, false
            )
            return MatchDetailViewHolderJ(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_msg_detail, parent, false)
            return ExpandContainerViewHolder(view)
        }

    }
}
