/*
 * Lists substitute players in pairs, with the home player and the away player sharing one row. A
 * missing side is hidden but keeps its space. For each player present, the row shows name,
 * position and shirt number, and the latest substitution event sets the minute and an on or off
 * icon. Views are reset on every bind because holders are recycled, and even rows get a shaded
 * background, with a rounded last row.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.TeamBackup

class TeamBackupListingAdapter(val teamBackups: ArrayList<out Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return teamBackups.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_team_backup, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Items must be TeamBackup.TeamBackHomeAndAway, and every view is looked up again on each
        // bind.
        val teamBackupItem = teamBackups[position] as TeamBackup.TeamBackHomeAndAway
        val imgStatus = holder.itemView.findViewById<ImageView>(R.id.imgStatus)
        val txtPlayerName = holder.itemView.findViewById<TextView>(R.id.txtPlayerName)
        val tvPlayerNumber = holder.itemView.findViewById<TextView>(R.id.tvPlayerNumber)
        val tvPlayerPosition = holder.itemView.findViewById<TextView>(R.id.tvPlayerPosition)
        val txtTime = holder.itemView.findViewById<TextView>(R.id.txtTime)
        val containerTime = holder.itemView.findViewById<LinearLayout>(R.id.containerTime)
        val clHome = holder.itemView.findViewById<ConstraintLayout>(R.id.clHome)

        val imgAwayStatus = holder.itemView.findViewById<ImageView>(R.id.imgAwayStatus)
        val txtAwayPlayerName = holder.itemView.findViewById<TextView>(R.id.txtAwayPlayerName)
        val tvAwayPlayerNumber = holder.itemView.findViewById<TextView>(R.id.tvAwayPlayerNumber)
        val tvAwayPlayerPosition = holder.itemView.findViewById<TextView>(R.id.tvAwayPlayerPosition)
        val txtAwayTime = holder.itemView.findViewById<TextView>(R.id.txtAwayTime)
        val containerAwayTime = holder.itemView.findViewById<LinearLayout>(R.id.containerAwayTime)
        val clAway = holder.itemView.findViewById<ConstraintLayout>(R.id.clAway)

        val homeBackUp = teamBackupItem.homeBackUp
        val awayBackUp = teamBackupItem.awayBackUp

        // home player
        if (homeBackUp != null) {
            // VISIBLE is set again because a recycled holder may have been made INVISIBLE for an
            // earlier item with no home player.
            clHome.visibility = View.VISIBLE

            // Name and position are set to GONE when null or empty, so the remaining fields close
            // up.
            txtPlayerName.visibility = if (homeBackUp.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtPlayerName.text = homeBackUp.name

            tvPlayerPosition.visibility = if(homeBackUp.position.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvPlayerPosition.text = homeBackUp.position

            tvPlayerNumber.text = homeBackUp.shirtNumber.toString()

            // Time and status are cleared before events are read, so a recycled row never shows
            // the previous player's substitution.
            containerTime.visibility = View.GONE
            txtTime.text = ""
            imgStatus.setImageDrawable(null)

            if (!homeBackUp.events.isNullOrEmpty()) {
                containerTime.visibility = View.VISIBLE

                // Only type 9 events count, and findLast takes the last one in list order. For
                // example, with type 9 events at minutes 46 and 70, the row shows 70'.
                val event = homeBackUp.events.findLast { it.type == 9 }

                event?.let {
                    txtTime.text = it.minute.toString() + "'"
                }

                // The icon points up when this player came on in that event and down when the
                // player went off. A name matching neither leaves the icon empty.
                if (event != null && event.type == 9 && event.inPlayerName == homeBackUp.name) {
                    imgStatus.setImageResource(R.drawable.svg_change_player_up)
                } else if (event != null && event.type == 9 && event.outPlayerName == homeBackUp.name) {
                    imgStatus.setImageResource(R.drawable.svg_change_player_down)
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty home cell's layout space.
            clHome.visibility = View.INVISIBLE
        }

        // away team
        if (awayBackUp != null) {
            // The away side follows the same steps as the home side, on the away views.
            clAway.visibility = View.VISIBLE

            txtAwayPlayerName.visibility = if (awayBackUp.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtAwayPlayerName.text = awayBackUp.name

            tvAwayPlayerPosition.visibility = if (awayBackUp.position.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvAwayPlayerPosition.text = awayBackUp.position

            tvAwayPlayerNumber.text = awayBackUp.shirtNumber.toString()

            containerAwayTime.visibility = View.GONE
            txtAwayTime.text = ""
            imgAwayStatus.setImageDrawable(null)

            if (!awayBackUp.events.isNullOrEmpty()) {
                containerAwayTime.visibility = View.VISIBLE

                val event = awayBackUp.events.findLast { it.type == 9 }

                event?.let {
                    txtAwayTime.text = it.minute.toString() + "'"
                }

                if (event != null && event.type == 9 && event.inPlayerName == awayBackUp.name) {
                    imgAwayStatus.setImageResource(R.drawable.svg_change_player_up)
                } else if (event != null && event.type == 9 && event.outPlayerName == awayBackUp.name) {
                    imgAwayStatus.setImageResource(R.drawable.svg_change_player_down)
                }
            }
        } else {
            clAway.visibility = View.INVISIBLE
        }

        // The background is cleared first because odd rows set none and would otherwise keep a
        // recycled row's shading.
        holder.itemView.background = null
        if(position.rem(2) == 0){
            // Only an even last row gets the rounded shape. With 5 items, position 4 is rounded,
            // while with 4 items the last row, position 3, stays plain.
            if(position == teamBackups.size - 1){
                holder.itemView.setBackgroundResource(R.drawable.shape_white4_radius8_bottom)
            }else{
                holder.itemView.setBackgroundResource(R.color.white_4)
            }
        }
    }
}
