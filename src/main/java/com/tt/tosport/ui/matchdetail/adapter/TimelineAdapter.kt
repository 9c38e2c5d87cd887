/*
 * Renders match events as a vertical timeline. Each event's position field chooses the row layout:
 * 1 shows the left block, 2 the right block, and 0 a centred score line. Within a side, the type
 * chooses the text: an optional "(home-away) " score prefix, an in/out pair for substitutions, or
 * the player name alone. resolvePlayerName and bindEventIcon on EventIconViewHolder supply names
 * and icons, and every view is looked up again with findViewById on each bind.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchEvents

class TimelineAdapter(private val eventList: ArrayList<MatchEvents.Events>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false)
        return EventIconViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EventIconViewHolder
        val event = eventList[position]
        val txtTime = viewHolder.itemView.findViewById<TextView>(R.id.txtTime)
        val txtTime2 = viewHolder.itemView.findViewById<TextView>(R.id.txtTime2)
        val clLine = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clLine)
        val clLine2 = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clLine2)
        val clChangeLeft = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clChangeLeft)
        val llChangeDownLeft = viewHolder.itemView.findViewById<LinearLayout>(R.id.llChangeDownLeft)
        val llChangeDownRight = viewHolder.itemView.findViewById<LinearLayout>(R.id.llChangeDownRight)
        val ivIconUpLeft = viewHolder.itemView.findViewById<ImageView>(R.id.ivIconUpLeft)
        val ivIconDownLeft = viewHolder.itemView.findViewById<ImageView>(R.id.ivIconDownLeft)
        val ivIconUpRight = viewHolder.itemView.findViewById<ImageView>(R.id.ivIconUpRight)
        val ivIconDownRight = viewHolder.itemView.findViewById<ImageView>(R.id.ivIconDownRight)
        val tvHLS = viewHolder.itemView.findViewById<TextView>(R.id.tvHLS)
        val tvHLX = viewHolder.itemView.findViewById<TextView>(R.id.tvHLX)
        val clChangeRight = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clChangeRight)
        val tvHRS = viewHolder.itemView.findViewById<TextView>(R.id.tvHRS)
        val tvHRX = viewHolder.itemView.findViewById<TextView>(R.id.tvHRX)
        // The left row shows clChangeLeft and clLine and hides the right block and clLine2; the
        // time gets a minute mark, e.g. 45 becomes "45'".
        if (event.position == 1) { // 左侧事件
            clChangeRight.visibility = View.GONE
            clChangeLeft.visibility = View.VISIBLE
            clLine.visibility = View.VISIBLE
            clLine2.visibility = View.GONE
            txtTime.text = "${event.time}'"
            when (event.type) {
                1, 17 -> {
                    // The score prefix appears only when homeScore is non-null, e.g. 2 and 1 give
                    // "(2-1) " before the player name.
                    val s = if (event.homeScore != null) "(${event.homeScore}-${event.awayScore}) " else ""
                    // Only substitutions use the lower line, so every other type hides
                    // llChangeDownLeft.
                    llChangeDownLeft.visibility = View.GONE
                    tvHLS.text = s + viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpLeft, event.type)
                }

                // The player coming in goes on the upper line and the player going out on the
                // lower line, with fixed up and down arrows in place of bindEventIcon.
                9 -> { // 换人
                    llChangeDownLeft.visibility = View.VISIBLE
                    tvHLS.text = viewHolder.resolvePlayerName(event.inPlayerName)
                    tvHLX.text = viewHolder.resolvePlayerName(event.outPlayerName)
                    ivIconUpLeft.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, R.mipmap.home_qk_huanren_shang))
                    ivIconDownLeft.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, R.mipmap.home_qk_huanren_xia))
                }

                8, 29 -> {
                    val s = if (event.homeScore != null) "(${event.homeScore}-${event.awayScore}) " else ""
                    llChangeDownLeft.visibility = View.GONE
                    tvHLS.text = s + viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpLeft, event.type)
                    // This runs after the minute text is set at the top of the branch, so a time
                    // of 0 or 122 replaces "0'" or "122'" with "PK".
                    if (event.time == 0 || event.time == 122) txtTime.text = "PK"
                }

                // Same "PK" override as above, but with no score prefix before the name.
                31 -> {
                    if (event.time == 0 || event.time == 122) txtTime.text = "PK"
                    llChangeDownLeft.visibility = View.GONE
                    tvHLS.text = viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpLeft, event.type)
                }

                else -> {
                    llChangeDownLeft.visibility = View.GONE
                    tvHLS.text = viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpLeft, event.type)
                }
            }
        } else if (event.position == 2) { // 右侧事件
            // The right-side row mirrors the left branch case by case, using the R-suffixed views
            // and llChangeDownRight.
            clChangeRight.visibility = View.VISIBLE
            clChangeLeft.visibility = View.GONE
            clLine.visibility = View.VISIBLE
            clLine2.visibility = View.GONE
            txtTime.text = "${event.time}'"
            when (event.type) {
                1, 17 -> {
                    val s = if (event.homeScore != null) "(${event.homeScore}-${event.awayScore}) " else ""
                    llChangeDownRight.visibility = View.GONE
                    tvHRS.text = s + viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpRight, event.type)
                }

                9 -> { // 换人
                    llChangeDownRight.visibility = View.VISIBLE
                    tvHRS.text = viewHolder.resolvePlayerName(event.inPlayerName)
                    tvHRX.text = viewHolder.resolvePlayerName(event.outPlayerName)
                    ivIconUpRight.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, R.mipmap.home_qk_huanren_shang))
                    ivIconDownRight.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, R.mipmap.home_qk_huanren_xia))
                }

                8, 29 -> {
                    val s = if (event.homeScore != null) "(${event.homeScore}-${event.awayScore}) " else ""
                    llChangeDownRight.visibility = View.GONE
                    tvHRS.text = s + viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpRight, event.type)
                    if (event.time == 0 || event.time == 122) txtTime.text = "PK"
                }

                31 -> {
                    if (event.time == 0 || event.time == 122) txtTime.text = "PK"
                    llChangeDownRight.visibility = View.GONE
                    tvHRS.text = viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpRight, event.type)
                }

                else -> {
                    llChangeDownRight.visibility = View.GONE
                    tvHRS.text = viewHolder.resolvePlayerName(event.playerName)
                    viewHolder.bindEventIcon(ivIconUpRight, event.type)
                }
            }
        } else if (event.position == 0) { // 中间总分
            clChangeRight.visibility = View.GONE
            clChangeLeft.visibility = View.GONE
            clLine.visibility = View.GONE
            clLine2.visibility = View.VISIBLE
            when (event.type) {
                13 -> {//半场
                    // Prefixed summary with the current score, e.g. homeScore 1 and awayScore 0
                    // give "HT 1-0"; the FT, PEN and AET cases below follow the same form.
                    txtTime2.text = "HT ${event.homeScore}-${event.awayScore}"
                }

                220 -> {//全场
                    txtTime2.text = "FT ${event.homeScore}-${event.awayScore}"
                }

                221 -> { //点球
                    txtTime2.text = "PEN ${event.homeScore}-${event.awayScore}"
                }

                222 -> { //加时
                    txtTime2.text = "AET ${event.homeScore}-${event.awayScore}"
                }
            }
        }
    }

    /**
     * One row per event, including the centre score rows.
     */
    override fun getItemCount(): Int = eventList.size
}
