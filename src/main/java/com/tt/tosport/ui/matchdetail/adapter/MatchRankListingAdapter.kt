/*
 * Displays team rankings in a RecyclerView, with each entry drawn as a ranking row or as an
 * expand/collapse toggle depending on its expand flag. getItemCount reports at most six rows until
 * expanded, getItemViewType maps the flag to a layout, and onBindViewHolder binds the row and
 * picks its background by position and parity. The toggle's click listener mutates the shared
 * list, adding or removing a trailing toggle entry and flipping the flag at index 5, and then
 * notifies the matching range; the notifications rely on isExpanded and the list size changing
 * first.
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
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.RankResult

/**
 * Shows team rankings as chat-style rows. More than five entries start collapsed to six rows, with
 * index 5 acting as the expand toggle. The toggle changes the list passed in.
 */
class MatchRankListingAdapter(
    private val arrMatchRank: ArrayList<RankResult.Result>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * False until the toggle is clicked, so getItemCount caps the rows at six for lists longer
     * than five.
     */
    private var isExpanded: Boolean = false
    /**
     * Type 0 inflates the ranking row; every other type inflates the shared toggle layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_msg_match_rank, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_msg_expand, parent, false)
            ViewHolderBottom(view)
        }
    }

    override fun getItemCount(): Int {
        // When collapsed, six rows are reported once the list holds more than five entries. Index 5
        // is then the last visible row.
        return if (arrMatchRank.size > 5 && !isExpanded) {
            6
        } else {
            arrMatchRank.size
        }
    }

    /**
     * Returns 1 for any entry whose expand flag is set, so that entry's ranking data is not shown
     * while it acts as the toggle.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!arrMatchRank[position].expand) {
            0
        } else {
            1
        }
    }

    @SuppressLint("Recycle")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The rank number shown comes from the position, not from the entry, so rows are numbered
        // in list order.
        if (holder is ViewHolder) {
            holder.bindItems(arrMatchRank[position], position)
            if (arrMatchRank.size == 1) {
                holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
            } else {
                if (position == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                } else if (position == itemCount - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                    // round_corner_bottom must load as a GradientDrawable for this cast; even
                    // positions are tinted white_3 and odd ones white_5.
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
                    // Rows between the first and last get flat stripes: row 2 is white_3, row 3
                    // white_5.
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
                // Clearing index 5 lets that entry bind as a ranking row once expanded; collapsing
                // restores it to true below.
                arrMatchRank[5].expand = false

                if (!isExpanded) {
                    val matchRank = RankResult.Result(expand = true)
                    // This new entry has only expand = true set, so it binds as the toggle at the
                    // end of the full list.
                    arrMatchRank.add(matchRank)
                    isExpanded = true
                    holder.imgArrow.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context, R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_collapse)
                    // Index 5 now binds as a ranking row; rows 6 through the new toggle are inserted.
                    notifyItemChanged(5)
                    // With seven rankings the list becomes eight entries, so two rows, at
                    // positions 6 and 7, are inserted after the six already shown.
                    notifyItemRangeInserted(6, arrMatchRank.size - 6)
                } else {
                    arrMatchRank[5].expand = true
                    // Removes the toggle added on expand; index 5 is already flagged again, so it
                    // becomes the toggle.
                    arrMatchRank.removeLastOrNull()
                    isExpanded = false
                    holder.imgArrow.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context, R.drawable.svg_arrow_expand
                        )
                    )
                    holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_expand)
                    // Index 5 is the toggle again; rows 6 through the removed toggle go.
                    notifyItemChanged(5)
                    // With eight entries shrinking to seven, seven minus five gives two rows
                    // removed at positions 6 and 7, leaving the six that getItemCount now reports.
                    notifyItemRangeRemoved(6, arrMatchRank.size - 5)
                }
            }
            // The toggle gets the rounded bottom tinted by its parity: collapsed at position 5 it
            // is white_5, expanded over seven rankings at position 7 it is also white_5.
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
        fun bindItems(rank: RankResult.Result, position: Int) {
            val imgTeam: ShapeableImageView = itemView.findViewById(R.id.imgTeam)
            val txtNumber: TextView = itemView.findViewById(R.id.txtNumber)
            val txtTeamName: TextView = itemView.findViewById(R.id.txtTeamName)
            val txtScore: TextView = itemView.findViewById(R.id.txtScore)

            txtNumber.text = "${position + 1}"
            txtTeamName.text = rank.g
            txtScore.text = "${rank.jifen}"
            // Glide loads the flag image into the round view and shows the default team icon if
            // loading fails.
            Glide.with(itemView.context)
                .load(rank.flag)
                .error(R.mipmap.icon_default_team)
                .into(imgTeam)
        }
    }

    /**
     * Caches the toggle row's views; onBindViewHolder supplies their icon, text and click
     * handling.
     */
    inner class ViewHolderBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerExpand: LinearLayout = itemView.findViewById(R.id.containerExpand)
        val imgArrow: ImageView = itemView.findViewById(R.id.imgArrow)
        val txtDesc: TextView = itemView.findViewById(R.id.txtDesc)
    }
}
