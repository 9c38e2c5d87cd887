/*
 * Renders a match timeline in which each event is laid out by its position value: 1 in the left
 * block, 2 in the right block and 0 as a centered score line. onBindViewHolder hands each event to
 * ViewHolder.bindItems, which sets visibility, the time label, player text and icon by event type.
 * Most icons come from statusEventBitmap, which turns a drawable resource into a bitmap.
 * IncidentDiffCallback compares two event lists by id and by equality, for use with DiffUtil when
 * the list is replaced. The adapter reads the list it was given, so changes to that list appear
 * only after the matching notify call.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MatchEvents

import java.util.Locale

/**
 * eventList is kept by reference, and positions passed to onBindViewHolder index straight into it.
 */
class EventListingAdapter(private val eventList: ArrayList<MatchEvents.Events>) :
    RecyclerView.Adapter<EventListingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false)
        return ViewHolder(view)
    }

    /**
     * Items match when their ids are equal. Contents match by equals on Events, so unless that
     * type defines value equality, only the same instance counts as unchanged, and every matched
     * row is reported as changed.
     */
    class IncidentDiffCallback(
        private val oldList: List<MatchEvents.Events>,
        private val newList: List<MatchEvents.Events>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Returns the name unless it is null, empty, or the text "null" in any letter case (e.g.
         * "NULL"), all of which give the unknown-player string. Locale.ROOT keeps the case check
         * independent of the device locale.
         */
        fun getPlayerName(name: String?): String {
            return if (!name.isNullOrEmpty() && name.lowercase(Locale.ROOT) != "null") name
            else itemView.resources.getString(R.string.str_unknown_player)

        }

        /**
         * Views are looked up on each bind rather than cached in the holder. Because holders are
         * recycled, each of the three position branches sets the visibility of both side blocks
         * and both lines, so a row previously used for another layout does not keep its old
         * visibility.
         */
        fun bindItems(item: MatchEvents.Events) {
            val txtTime = itemView.findViewById<TextView>(R.id.txtTime)

            // show scores at full time
            val txtTime2 = itemView.findViewById<TextView>(R.id.txtTime2)
            // left && right line
            val clLine = itemView.findViewById<ConstraintLayout>(R.id.clLine)

            // center scores line
            val clLine2 = itemView.findViewById<ConstraintLayout>(R.id.clLine2)
            // left view
            val clChangeLeft = itemView.findViewById<ConstraintLayout>(R.id.clChangeLeft)
            val llChangeDownLeft = itemView.findViewById<LinearLayout>(R.id.llChangeDownLeft)
            val ivIconUpLeft = itemView.findViewById<ImageView>(R.id.ivIconUpLeft)
            val ivIconDownLeft = itemView.findViewById<ImageView>(R.id.ivIconDownLeft)
            val llChangeDownRight = itemView.findViewById<LinearLayout>(R.id.llChangeDownRight)
            val ivIconUpRight = itemView.findViewById<ImageView>(R.id.ivIconUpRight)
            val ivIconDownRight = itemView.findViewById<ImageView>(R.id.ivIconDownRight)
            val tvHLS = itemView.findViewById<TextView>(R.id.tvHLS)
            val tvHLX = itemView.findViewById<TextView>(R.id.tvHLX)

            val clChangeRight = itemView.findViewById<ConstraintLayout>(R.id.clChangeRight)
            val tvHRS = itemView.findViewById<TextView>(R.id.tvHRS)
            val tvHRX = itemView.findViewById<TextView>(R.id.tvHRX)
            when {

                // Left-side event: only clChangeLeft and the side line are shown, and txtTime
                // shows the minute followed by a backtick, e.g. time 45 gives "45`".
                item.position == 1 -> {
                    clChangeRight.visibility = View.GONE
                    clChangeLeft.visibility = View.VISIBLE

                    clLine.visibility = View.VISIBLE
                    clLine2.visibility = View.GONE
                    txtTime.text = "" + item.time + "`"

                    when (item.type) {
                        //进球
                        1, 29 -> {

                            // The score prefix is added only when homeScore is non-null, e.g.
                            // homeScore 2, awayScore 1 and player "X" give "(2-1) X".
                            var str = ""
                            if (item.homeScore != null) str = "(" + item.homeScore + "-" + item.awayScore + ") "
                            llChangeDownLeft.visibility = View.GONE
                            tvHLS.text = str + getPlayerName(item.playerName)
                            // Type 29 has no entry in statusEventBitmap, so it falls to the else
                            // branch there and gets the same goal icon as type 1.
                            ivIconUpLeft.setImageBitmap(statusEventBitmap(itemView, item.type))
                        }

                        //点球
                        8 -> {
                            var str = ""
                            if (item.homeScore != null) str = "(" + item.homeScore + "-" + item.awayScore + ") "
                            llChangeDownLeft.visibility = View.GONE
                            tvHLS.text = str + getPlayerName(item.playerName)
                            ivIconUpLeft.setImageBitmap(statusEventBitmap(itemView, item.type))
                            // For these two time values the minute label written above is replaced
                            // with "PK"; any other time keeps the minute text.
                            if (item.time == 0 || item.time == 122) {
                                txtTime.text = "PK"
                            }
                        }

                        //换人
                        9 -> {
                            // A substitution shows the lower row, with the incoming player on top
                            // and the outgoing player below. Its icons are set as drawables
                            // directly instead of going through statusEventBitmap.
                            llChangeDownLeft.visibility = View.VISIBLE
                            tvHLS.text = getPlayerName(item.inPlayerName)
                            tvHLX.text = getPlayerName(item.outPlayerName)
                            ivIconUpLeft.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.mipmap.home_qk_huanren_shang
                                )
                            )
                            ivIconDownLeft.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.mipmap.home_qk_huanren_xia
                                )
                            )
                        }
                        else -> {
                            // Any other type shows one line with the player name and the icon
                            // chosen by statusEventBitmap, which defaults to the goal icon for
                            // types it does not list.
                            llChangeDownLeft.visibility = View.GONE
                            tvHLS.text = getPlayerName(item.playerName)
                            ivIconUpLeft.setImageBitmap(statusEventBitmap(itemView, item.type))
                        }
                    }

                }
                // Mirror of the left-side branch using the right-side views (clChangeRight, tvHRS,
                // tvHRX, ivIconUpRight, ivIconDownRight); the time, score-prefix and "PK" rules
                // are the same.
                item.position == 2 -> {

                    clChangeRight.visibility = View.VISIBLE
                    clChangeLeft.visibility = View.GONE

                    clLine.visibility = View.VISIBLE
                    clLine2.visibility = View.GONE
                    txtTime.text = "" + item.time + "`"
                    when (item.type) {
                        //进球
                        1, 29 -> {

                            var str = ""
                            if (item.homeScore != null) {
                                str = "(" + item.homeScore + "-" + item.awayScore + ") "
                            }
                            // Hides the lower substitution row that a recycled holder may still
                            // show from an earlier type-9 event.
                            llChangeDownRight.visibility = View.GONE
                            tvHRS.text = str + getPlayerName(item.playerName)
                            ivIconUpRight.setImageBitmap(statusEventBitmap(itemView, item.type))

                        }

                        //点球
                        8 -> {
                            var str = ""
                            if (item.homeScore != null) str = "(" + item.homeScore + "-" + item.awayScore + ") "
                            llChangeDownRight.visibility = View.GONE
                            tvHRS.text = str + getPlayerName(item.playerName)
                            ivIconUpRight.setImageBitmap(statusEventBitmap(itemView, item.type))
                            if (item.time == 0 || item.time == 122) {
                                txtTime.text = "PK"
                            }
                        }
                        //换人
                        9 -> {
                            llChangeDownRight.visibility = View.VISIBLE
                            tvHRS.text = getPlayerName(item.inPlayerName)
                            tvHRX.text = getPlayerName(item.outPlayerName)
                            ivIconUpRight.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.mipmap.home_qk_huanren_shang
                                )
                            )
                            // This sets the right-side lower icon, shown in clChangeRight in
                            // this branch.
                            ivIconDownRight.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.mipmap.home_qk_huanren_xia
                                )
                            )
                        }
                        else -> {

                            llChangeDownRight.visibility = View.GONE
                            tvHRS.text = getPlayerName(item.playerName)
                            ivIconUpRight.setImageBitmap(statusEventBitmap(itemView, item.type))
                        }
                    }
                }
                // Centered score row: both side blocks and the side line are hidden, and only
                // txtTime2 in clLine2 is filled, with a label chosen by type followed by the
                // score, e.g. type 220 with scores 2 and 1 gives "FT 2-1".
                item.position == 0 -> {
                    clChangeRight.visibility = View.GONE
                    clChangeLeft.visibility = View.GONE
                    clLine.visibility = View.GONE
                    clLine2.visibility = View.VISIBLE
                    when (item.type) {
                        220 -> {
                            txtTime2.text = "FT ${item.homeScore}-${item.awayScore}"
                        }

                        221 -> {
                            txtTime2.text = "PEN ${item.homeScore}-${item.awayScore}"
                        }

                        222 -> {
                            txtTime2.text = "AET ${item.homeScore}-${item.awayScore}"
                        }

                        13 -> {
                            txtTime2.text = "HT ${item.homeScore}-${item.awayScore}"
                        }
                    }

                }
            }

        }

        /**
         * Maps an event type to a drawable resource, using the goal icon for every unlisted type,
         * and loads it with the view's theme. It then converts it with toBitmap, which by default
         * uses the drawable's intrinsic size. The !! throws if the resource cannot be loaded.
         */
        private fun statusEventBitmap(view: View, type: Int): Bitmap {
            val logoResId = when (type) {
                //进球
                1 -> R.drawable.svg_status_goal
                //角球
                2 -> R.mipmap.home_qk_jiaoqiu
                //黄牌
                3 -> R.drawable.svg_status_yellow_card
                //红牌
                4 -> R.drawable.svg_status_red_card
                //点球
                8 -> R.drawable.svg_status_penalty
                19 -> R.mipmap.home_qk_shangbing
                //视频助理裁判
                14 -> R.drawable.svg_vr
                //两黄变红
                15 -> R.drawable.svg_status_red_yellow_card
                //点球失球
                16 -> R.drawable.svg_status_penalty_no_goal
                //乌龙球
                17 -> R.drawable.svg_wulong
                else -> R.drawable.svg_status_goal
            }
            val drawable = ResourcesCompat.getDrawable(view.context.resources, logoResId, view.context.theme)
            return drawable!!.toBitmap()

        }

    }

    /**
     * Binding is delegated to the holder, and no payload overload is used, so every change redraws
     * the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(eventList[position])
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

}
