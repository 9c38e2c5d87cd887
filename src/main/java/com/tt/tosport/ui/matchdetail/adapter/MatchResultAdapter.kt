/*
 * Lists match results inside a chat message, capped at six rows until expanded. An item whose
 * expand flag is true becomes an expand/collapse row instead of a match row. The shared matches
 * list and the expanded flag decide the item count, the view types and the row backgrounds. Click
 * listeners receive this adapter together with a code, and the match-row icons also receive the
 * row position. The first and last visible rows get shaped backgrounds and the rows between
 * alternate two shades, so each background depends on the row's position within the visible count.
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
import com.tt.tosport.response.MatchResult
import com.tt.tosport.ui.matchdetail.AIChatFragment
import java.text.SimpleDateFormat

/**
 * fragment may be null. The list passed in is held directly, and arrMatch is just another name for
 * it.
 */
class MatchResultAdapter(val matches: ArrayList<MatchResult.GameModel>, val fragment: AIChatFragment?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val arrMatch get() = matches

    /**
     * Public and mutable. Because getItemCount reads it, the list has to be refreshed after it
     * changes so that the row count and the expand row's arrow update.
     */
    var expanded = false

    // Until expanded, at most six rows are shown
    override fun getItemCount(): Int {
        // Example: 9 matches while collapsed show positions 0–5, and all 9 once expanded. With 5
        // or fewer the cap never applies.
        return if (arrMatch.size > 5 && !expanded) {
            6
        } else arrMatch.size
    }

    override fun getItemViewType(position: Int): Int {
        // A true expand flag maps to type 1 and the expand row layout; false maps to a match row.
        return when(arrMatch[position].expand) {
            false -> {
                0
            }
            true -> {
                1
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MatchItemViewHolder) {
            val item = arrMatch[position]
            val txtDate: TextView = holder.itemView.findViewById(R.id.txtDate)
            val txtTime: TextView = holder.itemView.findViewById(R.id.txtTime)
            val txtZDScore: TextView = holder.itemView.findViewById(R.id.tvZdScore)
            val txtKDScore: TextView = holder.itemView.findViewById(R.id.tvKdScore)
            val txtFrom: TextView = holder.itemView.findViewById(R.id.txtFrom)
            val txtTo: TextView = holder.itemView.findViewById(R.id.txtTo)
            val imgFrom: ShapeableImageView = holder.itemView.findViewById(R.id.imgFrom)
            val imgTo: ShapeableImageView = holder.itemView.findViewById(R.id.imgTo)


            // startDate is parsed with the holder's dateTimeFormat, then reformatted into separate
            // date and time strings. A startDate that does not fit the pattern throws
            // ParseException and aborts the bind.
            val onlySportFormat = SimpleDateFormat(holder.dateTimeFormat)

            val realStartDate = onlySportFormat.parse(item.startDate)

            val newFormat = SimpleDateFormat(holder.dateFormat)
            val timeFormat = SimpleDateFormat(holder.timeFormat)
            txtDate.text = newFormat.format(realStartDate!!)
            txtTime.text = timeFormat.format(realStartDate)

            txtFrom.text = item.zdName
            txtTo.text = item.kdName
            txtZDScore.text = item.zdScore.toString()
            txtKDScore.text = item.kdScore.toString()

            // Glide falls back to the default team icon when either logo fails to load.
            Glide.with(holder.itemView.context).load(item.zdImgName)
                .error(R.mipmap.icon_default_team)
                .into(imgFrom)
            Glide.with(holder.itemView.context).load(item.kdImgName)
                .error(R.mipmap.icon_default_team)
                .into(imgTo)

            // A lone item gets the full sender bubble, the first row the top shape and the last
            // visible row a rounded bottom. The last row is measured against itemCount, so with 9
            // matches collapsed it is position 5 that gets the rounded bottom.
            if (arrMatch.size == 1) {
                holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
            } else if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
            } else if (position == itemCount - 1) {
                holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                // The cast requires round_corner_bottom to inflate as a GradientDrawable. Its fill
                // then follows the alternating shade.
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
                // Middle rows alternate, even positions white_3 and odd white_5; positions 1, 2, 3
                // give white_5, white_3, white_5.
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

            // Each icon gets its own listener carrying this adapter, the row position and a
            // distinct action code: 0, 1 or 2.
            holder.imgPredict.setOnClickListener(AIActionClickListener(this, position, 0))
            holder.imgTeam.setOnClickListener(AIActionClickListener(this, position, 1))
            holder.imgHistory.setOnClickListener(AIActionClickListener(this, position, 2))


        } else if (holder is ExpandItemViewHolder) {
            // The arrow and label follow expanded, so the trailing row offers collapse.
            holder.arrowImage.setImageResource(if (expanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
            holder.descText.setText(if (expanded) R.string.adapter_collapse else R.string.adapter_expand)
            // MatchRowListener receives code 7, this adapter and the holder. Each bind replaces
            // the previous listener.
            holder.expandContainer.setOnClickListener(MatchRowListener(7,this, holder))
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

    /**
     * Type 0 inflates the match row and any other type inflates the expand row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_msg_match_result2,
                parent, false
            )

            return MatchItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_expand, parent, false)
            return ExpandItemViewHolder(view)
        }
    }
}
