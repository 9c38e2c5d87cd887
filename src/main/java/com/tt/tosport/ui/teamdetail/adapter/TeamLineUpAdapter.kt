/*
 * Lists a team's squad, one row per player, with photo, name, shirt number, position, nationality,
 * age and height. Rows whose playerPosition is "coach" are shown differently: the team logo
 * replaces the jersey image, no number appears and the row cannot be clicked. Other rows pass
 * their item to the OnItemClickListener when tapped.
 */
package com.tt.tosport.ui.teamdetail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.util.MatchUtils

class TeamLineUpAdapter(
    private val dataList: ArrayList<PlayerDetail.Result>,
    private val onItemClick: OnItemClickListener,
) : RecyclerView.Adapter<TeamLineUpAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            LayoutInflater.from(
                parent.context,
            ).inflate(R.layout.item_team_detail_lineup, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Only the final row hides its divider; with 5 players, position 4 is the last.
        val islast = position == (dataList.size.minus(1))
        val item = dataList[position]
        holder.bindItems(item, islast) { playerListResult ->
            onItemClick.onItemClick(playerListResult)
        }
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            item: PlayerDetail.Result,
            islast: Boolean,
            onItemClick: (PlayerDetail.Result) -> Unit,
        ) {
            // Views are looked up on every bind rather than cached in the holder.
            val imgPlayer = itemView.findViewById<ShapeableImageView>(R.id.imgPlayer)
            val txtPlayerName = itemView.findViewById<TextView>(R.id.txtPlayerName)
            val txtPlayerNumber = itemView.findViewById<TextView>(R.id.txtPlayerNumber1)
            val txtPlayerPos = itemView.findViewById<TextView>(R.id.txtPlayerPos)
            val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)
            val tvAge: TextView = itemView.findViewById(R.id.tvAge)
            val tvHeight: TextView = itemView.findViewById(R.id.tvHeight)
            val vLine: View = itemView.findViewById(R.id.vLine)
            vLine.visibility =
                if (islast) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            txtPlayerName.text = item.playerName
            txtPlayerPos.text = item.position
            // Clickability and the click listener are set in both branches because a recycled row
            // may have been bound to the other kind of player before.
            if (item.playerPosition != "coach") {
                itemView.isClickable = true
                itemView.setOnClickListener {
                    onItemClick(item)
                }
                Glide
                    .with(itemView)
                    .load(item.jersey?.logo)
                    .apply(RequestOptions().override(60).error(MatchUtils.defaultTeamRes))
                    .into(imgPlayer)
                // A null jersey also enters this branch, since null is not equal to the empty
                // string, and its number then falls to 0.
                if (item.jersey?.number != "") {
                    val color =
                        try {
                            // Any color value that parseColor rejects, including a missing one,
                            // leaves the number white.
                            Color.parseColor("#${item.jersey?.numberColor}")
                        } catch (_: IllegalArgumentException) {
                            Color.WHITE
                        }
                    // Numbers may arrive in decimal form: "10.0" shows as 10, and text that is not
                    // a number shows 0.
                    val playerNumber = item.jersey?.number?.toDoubleOrNull()?.toInt() ?: 0
                    txtPlayerNumber.text = playerNumber.toString()
                    txtPlayerNumber.setTextColor(color)
                } else {
                    txtPlayerNumber.text = item.jersey?.number
                }
            } else {
                itemView.isClickable = false
                itemView.setOnClickListener(null)
                Glide
                    .with(itemView)
                    .load(item.teamLogo)
                    .apply(RequestOptions().override(60).error(MatchUtils.defaultTeamRes))
                    .into(imgPlayer)
                txtPlayerNumber.text = ""
            }
            // Each position gets its own label color; any value not listed here uses the
            // midfielder green.
            when (item.playerPosition) {
                "coach" -> txtPlayerPos.setTextColor(Color.parseColor("#E93126"))
                "defender" -> txtPlayerPos.setTextColor(Color.parseColor("#CEFF00"))
                "forward" -> txtPlayerPos.setTextColor(Color.parseColor("#FFA34D"))
                "goalkeeper" -> txtPlayerPos.setTextColor(Color.parseColor("#52A5FF"))
                "midfielder" -> txtPlayerPos.setTextColor(Color.parseColor("#4EE541"))
                else -> txtPlayerPos.setTextColor(Color.parseColor("#4EE541"))
            }
            // An empty nationality shows "-", and a null one leaves the field with no text.
            tvCountry.text = (item.nationality?.ifEmpty { "-" })
            // An age of 0 is treated as unknown and shown as "-".
            tvAge.text = (if (item.age == 0) "-" else item.age.toString())
            // Height is shown in centimetres, so 182 becomes "182cm"; null or 0 shows "-".
            tvHeight.text = if (item.height != null && item.height != 0) "${item.height}cm" else "-"
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: PlayerDetail.Result)
    }
}
