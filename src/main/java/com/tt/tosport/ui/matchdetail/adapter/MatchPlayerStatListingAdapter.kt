/*
 * Displays player stats in a RecyclerView where each row is either a stat row or an
 * expand/collapse toggle, chosen per entry by its expand flag. getItemCount limits the visible
 * rows to six while collapsed, getItemViewType picks the row kind, and onBindViewHolder fills the
 * row and paints a background from its position and parity. Clicking the toggle flips isExpanded,
 * clears or restores the flag at index 5, appends or removes a trailing toggle entry in the shared
 * list, and then notifies the exact changed range so the reported rows match getItemCount.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MessageStream

/**
 * Shows player stats as chat-style rows. Lists of more than five entries start collapsed to six
 * rows, and index 5 then serves as the expand toggle. The toggle changes the list passed in.
 */
class MatchPlayerStatListingAdapter(
    private val arrPlayerStat: ArrayList<MessageStream.PlayerStat>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts false, so a list of more than five entries first shows only indexes 0 to 5; only the
     * toggle's click listener changes it.
     */
    private var isExpanded: Boolean = false
    /**
     * View type 0 gets a stat row; any other value gets the toggle layout, matching the two values
     * getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_msg_player_stat, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_msg_expand, parent, false)
            ViewHolderBottom(view)
        }
    }

    override fun getItemCount(): Int {
        // Collapsed with more than five entries, exactly six rows are reported. Index 5 is the last
        // visible row and becomes the toggle when its expand flag is set.
        return if (arrPlayerStat.size > 5 && !isExpanded) {
            6
        } else {
            arrPlayerStat.size
        }
    }

    /**
     * The entry's own flag decides its row kind, so an entry with expand set is drawn as the
     * toggle instead of its stats, as index 5 is while collapsed.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!arrPlayerStat[position].expand) {
            0
        } else {
            1
        }
    }

    @SuppressLint("Recycle")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A lone entry gets the full container, row 0 the top shape, the last reported row the
        // rounded bottom, and rows between a flat colour; position 0 is checked first, so with two
        // entries row 0 gets the top and row 1 the bottom.
        if (holder is ViewHolder) {
            holder.bindItems(arrPlayerStat[position])
            if (arrPlayerStat.size == 1) {
                holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
            } else {
                if (position == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                } else if (position == itemCount - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                    // The cast needs round_corner_bottom to load as a GradientDrawable; setColor
                    // then tints it white_3 on even positions and white_5 on odd, continuing the
                    // stripes of the middle rows.
                    val background = holder.itemView.background as GradientDrawable
                    if (position % 2 == 0) {
                        background.setColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.white_3
                            )
                        )
                    } else {
                        background.setColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.white_5
                            )
                        )
                    }
                } else {
                    // Middle rows alternate flat colours by parity, so row 1 is white_5, row 2
                    // white_3, row 3 white_5.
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
            }
        } else if (holder is ViewHolderBottom) {
            // The arrow and label follow isExpanded, so the trailing toggle offers collapse.
            holder.imgArrow.setImageResource(if (isExpanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
            holder.txtDesc.setText(if (isExpanded) R.string.adapter_collapse else R.string.adapter_expand)
            // Toggles between the shortened list and the full list
            holder.containerExpand.setOnClickListener {
                // Index 5 is cleared first so it binds as a stat row after expanding; the collapse
                // branch sets it back to true before notifying.
                arrPlayerStat[5].expand = false

                if (!isExpanded) {
                    val playerStat = MessageStream.PlayerStat(expand = true)
                    // The appended entry carries only expand = true and becomes the toggle at the
                    // new end of the list.
                    arrPlayerStat.add(playerStat)
                    isExpanded = true
                    holder.imgArrow.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context, R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_collapse)
                    // Index 5 now binds as a stat row; rows 6 through the new toggle are inserted.
                    notifyItemChanged(5)
                    // The inserted count is the new size minus the six rows already shown: eight
                    // stats grow to nine entries, so positions 6, 7 and 8 are inserted and
                    // getItemCount now returns 9.
                    notifyItemRangeInserted(6, arrPlayerStat.size - 6)
                } else {
                    arrPlayerStat[5].expand = true
                    // Drops the trailing toggle appended on expand, leaving only the entries that
                    // were passed in.
                    arrPlayerStat.removeLastOrNull()
                    isExpanded = false
                    holder.imgArrow.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context, R.drawable.svg_arrow_expand
                        )
                    )
                    holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_expand)
                    // Index 5 is the toggle again; rows 6 through the removed toggle go.
                    notifyItemChanged(5)
                    // The size after removal minus five equals the old size minus six: nine
                    // entries shrink to eight, so positions 6 to 8 are removed, matching the drop
                    // from nine reported rows to six.
                    notifyItemRangeRemoved(6, arrPlayerStat.size - 5)
                }
            }
            // The toggle always closes the bubble with the rounded bottom; collapsed it sits at
            // position 5 and gets white_5, while expanded over eight stats it sits at position 8
            // and gets white_3.
            holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
            val background = holder.itemView.background as GradientDrawable
            if (position % 2 == 0) {
                background.setColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white_3
                    )
                )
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

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(stat: MessageStream.PlayerStat) {
            val txtPlayerName: TextView = itemView.findViewById(R.id.txtPlayerName)
            val txtPlayerNumber: TextView = itemView.findViewById(R.id.txtPlayerNumber)
            val txtGoalNumber: TextView = itemView.findViewById(R.id.txtGoalNumber)
            val txtAssistNumber: TextView = itemView.findViewById(R.id.txtAssistNumber)
            val txtPrice: TextView = itemView.findViewById(R.id.txtPrice)

            txtPlayerName.text = stat.name
            txtPlayerNumber.text = "${stat.number} ${stat.position}"
            txtGoalNumber.text = "${stat.goals}"
            txtAssistNumber.text = "${stat.passes}"
            txtPrice.text = stat.value
        }
    }

    /**
     * Holds the toggle row's views, looked up once per holder; onBindViewHolder sets their icon,
     * label and click listener on each bind.
     */
    inner class ViewHolderBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerExpand: LinearLayout = itemView.findViewById(R.id.containerExpand)
        val imgArrow: ImageView = itemView.findViewById(R.id.imgArrow)
        val txtDesc: TextView = itemView.findViewById(R.id.txtDesc)
    }
}
