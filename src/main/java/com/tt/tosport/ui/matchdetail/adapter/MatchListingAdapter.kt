/*
 * Shows matches as chat-style rows, and when the list has more than five entries it shows only
 * rows 0 to 5 until a toggle row is tapped. getItemViewType draws any entry whose expand flag is
 * not false as the toggle row, and getItemCount uses isExpanded to decide whether to cap the row
 * count. Only the toggle's click handler changes isExpanded and the list. It moves the flag off
 * index 5 and appends a trailing toggle entry, or does the reverse, and its change notifications
 * must match those edits. Taps on rows and icons go to the optional OnMatchListener.
 */
package com.tt.tosport.ui.matchdetail.adapter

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
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.MatchSearch
import java.text.SimpleDateFormat

/**
 * The toggle handler edits arrMatch in place, so the caller's ArrayList gains and loses the
 * trailing toggle entry. With a null onMatchListener, every tap does nothing.
 */
class MatchListingAdapter(
    private val arrMatch: ArrayList<MatchSearch.GameModel>,
    private val onMatchListener: OnMatchListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts collapsed. getItemCount, the toggle row's bind and its click handler all read it, and
     * only that click handler flips it.
     */
    private var isExpanded = false

    interface OnMatchListener {
        fun onMatchItemClick(match: MatchSearch.GameModel)
        fun onPredictClick(match: MatchSearch.GameModel)
        fun onTeamClick(match: MatchSearch.GameModel)
        fun onHistoryClick(match: MatchSearch.GameModel)
        fun onBookmarkClick(match: MatchSearch.GameModel, existedBookmark: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val parsePattern = "yyyy-MM-dd HH:mm:ss"
        private val dateFormatPattern = "MM-dd"
        private val timeFormatPattern = "HH:mm"

        val imgPredict: ImageView = itemView.findViewById(R.id.imgPredict)
        val imgTeam: ImageView = itemView.findViewById(R.id.imgTeam)
        val imgHistory: ImageView = itemView.findViewById(R.id.imgHistory)

        fun bindItems(match: MatchSearch.GameModel) {
            val txtDate = itemView.findViewById<TextView>(R.id.txtDate)
            val txtTime = itemView.findViewById<TextView>(R.id.txtTime)
            val txtFrom = itemView.findViewById<TextView>(R.id.txtFrom)
            val txtTo = itemView.findViewById<TextView>(R.id.txtTo)
            val imgFrom = itemView.findViewById<ShapeableImageView>(R.id.imgFrom)
            val imgTo = itemView.findViewById<ShapeableImageView>(R.id.imgTo)

            // A startDate that does not match parsePattern makes parse throw ParseException and
            // fails the whole bind. Parsing and formatting share the default time zone, so the
            // labels show the month, day, hour and minute written in startDate.
            val date = SimpleDateFormat(parsePattern).parse(match.startDate)
            val dateFormat = SimpleDateFormat(dateFormatPattern)
            val timeFormat = SimpleDateFormat(timeFormatPattern)
            txtDate.text = dateFormat.format(date)
            txtTime.text = timeFormat.format(date)
            txtFrom.text = match.zdName
            txtTo.text = match.kdName
            Glide.with(itemView.context).load(match.zdImgName).apply(RequestOptions().override(60)).into(imgFrom)
            Glide.with(itemView.context).load(match.kdImgName).apply(RequestOptions().override(60)).into(imgTo)
        }
    }

    inner class ViewHolderBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerExpand: LinearLayout = itemView.findViewById(R.id.containerExpand)
        val imgArrow: ImageView = itemView.findViewById(R.id.imgArrow)
        val txtDesc: TextView = itemView.findViewById(R.id.txtDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match, parent, false)
            )
        } else {
            ViewHolderBottom(
                LayoutInflater.from(parent.context).inflate(R.layout.item_msg_expand, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // Collapsed mode shows 6 rows once the list has more than 5 items, so the sixth entry
        // (index 5) must carry expand = true to render as the toggle row.
        return if (arrMatch.size <= 5 || isExpanded) {
            arrMatch.size
        } else {
            6
        }
    }

    /**
     * This is why index 5 must hold the flag in collapsed mode, and why the entry appended on
     * expand carries it so that the toggle comes last.
     */
    override fun getItemViewType(position: Int): Int {
        return if (arrMatch[position].expand == false) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val item = arrMatch[position]
                holder.bindItems(item)

                // A one-entry list gets its own shape, and the first row of a longer list gets the
                // top shape. Later rows stripe white_3 on even and white_5 on odd positions.
                // Example: collapsed with ten entries, rows 1 to 4 stripe and row 5 is the toggle.
                if (arrMatch.size == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
                } else if (position == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                } else {
                    // itemCount is the shown row count, so a match row lands here only when no
                    // toggle follows it. Example: row 2 of a three-entry list takes the bottom
                    // shape tinted white_3, because 2 is even.
                    if (position == itemCount - 1) {
                        holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                        // The cast relies on round_corner_bottom inflating as a GradientDrawable.
                        val background = holder.itemView.background as GradientDrawable
                        background.setColor(
                            if (position % 2 == 0) {
                                ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                            } else {
                                ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                            }
                        )
                    } else if (position % 2 == 0) {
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
                // The lambdas capture the bound position and read arrMatch only when tapped, so
                // they pass whatever entry sits at that index at that moment.
                holder.itemView.setOnClickListener { onMatchListener?.onMatchItemClick(arrMatch[position]) }
                holder.imgPredict.setOnClickListener { onMatchListener?.onPredictClick(arrMatch[position]) }
                holder.imgTeam.setOnClickListener { onMatchListener?.onTeamClick(arrMatch[position]) }
                holder.imgHistory.setOnClickListener { onMatchListener?.onHistoryClick(arrMatch[position]) }
            }
            is ViewHolderBottom -> {
                // The arrow and label follow isExpanded, so the trailing toggle offers collapse.
                holder.imgArrow.setImageResource(if (isExpanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
                holder.txtDesc.setText(if (isExpanded) R.string.adapter_collapse else R.string.adapter_expand)
                // Index 5 is read and written directly, so this relies on arrMatch having at least
                // six entries whenever a toggle row is shown.
                holder.containerExpand.setOnClickListener {
                    val lastIndex = 5
                    // Clearing the flag first makes the sixth entry a match row on the expand
                    // path. The collapse path sets it back below.
                    arrMatch[lastIndex].expand = false
                    if (isExpanded == false) {
                        // Example: ten entries become eleven, row 5 turns into a match row, rows 6
                        // to 10 are inserted, and row 10 is the new toggle.
                        arrMatch.add(MatchSearch.GameModel(expand = true))
                        isExpanded = true
                        holder.imgArrow.setImageDrawable(
                            AppCompatResources.getDrawable(
                                holder.itemView.context,
                                R.drawable.svg_arrow_collapse
                            )
                        )
                        holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_collapse)
                        // Row 5 turns from the toggle into the sixth match, and every row after
                        // it, up to the toggle at arrMatch.size - 1, is new.
                        notifyItemChanged(lastIndex)
                        notifyItemRangeInserted(lastIndex + 1, arrMatch.size - 6)
                    } else {
                        // Restores index 5 as the collapsed toggle, then drops the appended entry.
                        // removeLastOrNull returns null rather than throwing on an empty list.
                        arrMatch[lastIndex].expand = true
                        arrMatch.removeLastOrNull()
                        isExpanded = false
                        holder.imgArrow.setImageDrawable(
                            AppCompatResources.getDrawable(
                                holder.itemView.context,
                                R.drawable.svg_arrow_expand
                            )
                        )
                        holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_expand)
                        // Row 5 turns back into the toggle, and the rows after it go: the matches
                        // from index 6 on and the appended toggle, arrMatch.size - 5 rows.
                        notifyItemChanged(lastIndex)
                        // Example: eleven entries drop back to ten, and 10 - 5 = 5 rows are
                        // removed from row 6 on, leaving rows 0 to 5.
                        notifyItemRangeRemoved(lastIndex + 1, arrMatch.size - 5)
                    }
                }

                // The toggle always takes the bottom-rounded shape with the same even/odd tint.
                // Collapsed, it sits at row 5 and gets white_5. With eleven entries, it sits at
                // row 10 and gets white_3.
                holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                val background = holder.itemView.background as GradientDrawable
                background.setColor(
                    if (position % 2 == 0) {
                        ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                    } else {
                        ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                    }
                )
            }
        }
    }
}
