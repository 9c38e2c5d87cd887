/*
 * Shows a list of match results in a RecyclerView and folds long lists behind a toggle row that
 * expands and collapses them in place. Models with expand set get the toggle layout, and all other
 * models get a match row bound from the model. The row count comes from isExpanded together with
 * the shared arrMatch list. Expanding clears the flag on arrMatch[5] and appends one flagged model
 * at the end; collapsing undoes both. Taps on a match row's icons pass that row's model to the
 * optional listener.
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
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.MatchResult

import java.text.SimpleDateFormat

class MatchResultListingAdapter(
    private val arrMatch: ArrayList<MatchResult.GameModel>,
    private val onMatchResultListener: OnMatchResultListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts false, so a list of more than five models first shows rows 0 to 5. Only the toggle
     * row's click handler flips it.
     */
    private var isExpanded = false

    /**
     * viewType 0 inflates a match row and any other value inflates the toggle row; the value comes
     * from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_result2, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_expand, parent, false)
            ViewHolderBottom(view)
        }
    }

    /**
     * Example: with 10 models the collapsed count is 6. After expanding, the list holds 11 models
     * (including the appended collapse row), so the count is 11. Five or fewer models are always
     * shown in full.
     */
    override fun getItemCount(): Int {
        // while collapsed, only the first rows plus the expand row are shown
        return if (arrMatch.size > 5 && !isExpanded) 6
        else arrMatch.size
    }

    /**
     * The type depends only on the model's expand flag, so the data decides which rows are
     * toggles. While collapsed, row 5 shows as the expand row only if arrMatch[5].expand is
     * already true before the first click.
     */
    override fun getItemViewType(position: Int): Int {
        return when (arrMatch[position].expand) {
            true -> 1
            false -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model = arrMatch[position]
            holder.bindItems(model)

            // Example with 3 models: row 0 gets the top bubble, row 1 a white_5 stripe, and row 2
            // the rounded bottom tinted white_3. A lone model instead gets the single-bubble
            // shape.
            when {
                arrMatch.size == 1 -> holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
                position == 0 -> holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                position == itemCount - 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)

                    // The cast needs round_corner_bottom to inflate as a GradientDrawable (a shape
                    // drawable); any other drawable throws ClassCastException here.
                    val bgShape = holder.itemView.background as GradientDrawable
                    bgShape.setColor(
                        if (position % 2 == 0) ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                        else ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                    )
                }
                position % 2 == 0 -> holder.itemView.setBackgroundColor(
                    holder.itemView.resources.getColor(
                        R.color.white_3,
                        holder.itemView.resources.newTheme()
                    )
                )
                else -> holder.itemView.setBackgroundColor(
                    holder.itemView.resources.getColor(
                        R.color.white_5,
                        holder.itemView.resources.newTheme()
                    )
                )
            }

            // Each lambda captures the position it was bound with, and a null listener makes the
            // tap a no-op.
            holder.imgPredict.setOnClickListener {
                onMatchResultListener?.onMatchResultPredictClick(arrMatch[position])
            }

            holder.imgTeam.setOnClickListener {
                onMatchResultListener?.onMatchResultTeamClick(arrMatch[position])
            }

            holder.imgHistory.setOnClickListener {
                onMatchResultListener?.onMatchResultHistory(arrMatch[position])
            }
        } else if (holder is ViewHolderBottom) {
            // the arrow and label follow isExpanded, so the trailing row offers collapse
            holder.imgArrow.setImageResource(if (isExpanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
            holder.txtDesc.setText(if (isExpanded) R.string.adapter_collapse else R.string.adapter_expand)

            // The handler reads isExpanded at tap time, so the same code serves the expand row at
            // index 5 and the collapse row appended at the end.
            holder.containerExpand.setOnClickListener {
                // the sixth row becomes a regular match row
                arrMatch[5].expand = false
                if (!isExpanded) {
                    // append the collapse row at the end of the list
                    arrMatch.add(MatchResult.GameModel(expand = true))
                    isExpanded = true

                    holder.imgArrow.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context,
                            R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_collapse)
                    // the sixth row changes type, and the rows from 6 through the collapse row are new
                    notifyItemChanged(5)
                    // Example: 10 models become 11 after the append, so 11 - 6 = 5 rows are
                    // inserted starting at position 6.
                    notifyItemRangeInserted(6, arrMatch.size - 6)
                } else {
                    // restore the sixth row as the expand row and drop the trailing collapse row
                    arrMatch[5].expand = true
                    arrMatch.removeLastOrNull()
                    isExpanded = false

                    holder.imgArrow.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context,
                            R.drawable.svg_arrow_expand
                        )
                    )
                    holder.txtDesc.text = holder.itemView.context.getString(R.string.adapter_expand)
                    // the sixth row changes type, and the hidden rows and the collapse row go
                    notifyItemChanged(5)
                    // Example: dropping the appended row takes 11 models back to 10, and 10 - 5 =
                    // 5 rows are removed from position 6, matching the 5 inserted.
                    notifyItemRangeRemoved(6, arrMatch.size - 5)
                }
            }

            // The toggle row is always the last visible row, so it always gets the rounded bottom,
            // tinted by the same even/odd rule as the stripes above it.
            holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)

            val bgShape = holder.itemView.background as GradientDrawable
            bgShape.setColor(
                if (position % 2 == 0) ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                else ContextCompat.getColor(holder.itemView.context, R.color.white_5)
            )
        }
    }

    /**
     * The three action icons are public fields so onBindViewHolder can attach listeners; the text
     * and logo views are looked up again on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPredict = itemView.findViewById<ImageView>(R.id.imgPredict)
        val imgTeam = itemView.findViewById<ImageView>(R.id.imgTeam)
        val imgHistory = itemView.findViewById<ImageView>(R.id.imgHistory)

        /**
         * startDate must match this pattern; the two output patterns keep only month-day and
         * hour-minute.
         */
        private val parsePattern = "yyyy-MM-dd HH:mm:ss"
        private val dateFormatPattern = "MM-dd"
        private val timeFormatPattern = "HH:mm"

        fun bindItems(match: MatchResult.GameModel) {
            val txtDate = itemView.findViewById<TextView>(R.id.txtDate)
            val txtTime = itemView.findViewById<TextView>(R.id.txtTime)
            val tvZdScore = itemView.findViewById<TextView>(R.id.tvZdScore)
            val tvKdScore = itemView.findViewById<TextView>(R.id.tvKdScore)
            val txtFrom = itemView.findViewById<TextView>(R.id.txtFrom)
            val txtTo = itemView.findViewById<TextView>(R.id.txtTo)
            val imgFrom = itemView.findViewById<ShapeableImageView>(R.id.imgFrom)
            val imgTo = itemView.findViewById<ShapeableImageView>(R.id.imgTo)

            // The formatters use the default locale and time zone. parse throws ParseException
            // when startDate cannot be read from its start, which aborts the bind.
            val parser = SimpleDateFormat(parsePattern)
            val thisDate = parser.parse(match.startDate)
            val dateFormatter = SimpleDateFormat(dateFormatPattern)
            val timeFormatter = SimpleDateFormat(timeFormatPattern)

            txtDate.text = dateFormatter.format(thisDate!!)
            txtTime.text = timeFormatter.format(thisDate)
            txtFrom.text = match.zdName
            txtTo.text = match.kdName
            tvZdScore.text = match.zdScore.toString()
            tvKdScore.text = match.kdScore.toString()
            // Each team logo loads from its URL field and falls back to the default team icon if
            // loading fails.
            Glide.with(itemView.context).load(match.zdImgName).error(R.mipmap.icon_default_team).into(imgFrom)
            Glide.with(itemView.context).load(match.kdImgName).error(R.mipmap.icon_default_team).into(imgTo)
        }
    }

    /**
     * Exposes the clickable container, arrow and label that onBindViewHolder sets for the expanded
     * and collapsed states.
     */
    inner class ViewHolderBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerExpand = itemView.findViewById<LinearLayout>(R.id.containerExpand)
        val imgArrow = itemView.findViewById<ImageView>(R.id.imgArrow)
        val txtDesc = itemView.findViewById<TextView>(R.id.txtDesc)
    }

    /**
     * Callbacks for taps on match rows; this adapter calls the first three, each with the tapped
     * row's model.
     */
    interface OnMatchResultListener {
        fun onMatchResultPredictClick(match: MatchResult.GameModel)
        fun onMatchResultTeamClick(match: MatchResult.GameModel)
        fun onMatchResultHistory(match: MatchResult.GameModel)
        fun onMatchResultBookmarkClick(match: MatchResult.GameModel, existedBookmark: Boolean)
    }
}
