/*
 * Lists a team's line-up, one row per PlayerDetail.Result, showing name, position, image, shirt
 * number, country, weight and height. onBindViewHolder tells each row whether it is last, so its
 * divider can be hidden, and passes a lambda that forwards taps to the OnItemClickListener. Rows
 * whose playerPosition is "coach" show the team logo with no number and no click handling; other
 * rows load the jersey logo and become clickable. The adapter keeps the ArrayList it was given
 * rather than a copy, so the owner has to notify it after changing that list.
 */
package com.tt.tosport.ui.basketball.teamdetail.adapter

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

import java.util.ArrayList

class BBTeamLineUpAdapter(
    private val dataList: ArrayList<PlayerDetail.Result>,
    private val onItemClick: OnItemClickListener
) :
    RecyclerView.Adapter<BBTeamLineUpAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bb_team_lineup, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Measured against the current list size, so after rows are added or removed, rows need
        // rebinding for the divider to move.
        val islast = position == dataList.size - 1
        val itm = dataList[position]
        holder.bindItems(itm, islast) {
            onItemClick.onItemClick(it)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            item: PlayerDetail.Result,
            islast: Boolean,
            onItemClick: (PlayerDetail.Result) -> Unit
        ) {
            // Views are looked up by id on every bind rather than cached in the holder.
            val img = itemView.findViewById<ShapeableImageView>(R.id.imgPlayer)
            val txtName = itemView.findViewById<TextView>(R.id.txtPlayerName)
            val txtShirtNum = itemView.findViewById<TextView>(R.id.txtPlayerNumber1)
            val txt_Position = itemView.findViewById<TextView>(R.id.txtPlayerPos)

            val tvCountry = itemView.findViewById<TextView>(R.id.tvCountry)
            val tvWeight = itemView.findViewById<TextView>(R.id.tvWeight)
            val tvHeight = itemView.findViewById<TextView>(R.id.tvHeight)
            val vLine = itemView.findViewById<View>(R.id.vLine)

            vLine.visibility = if (islast) View.GONE else View.VISIBLE

            txtName.text = item.playerName
            txt_Position.text = item.position

            if (item.playerPosition == "coach") {
                // Coaches have no detail page; drop a listener left over from a recycled row
                itemView.setOnClickListener(null)
                // override(60) asks Glide for a 60-pixel image, and the default basketball team
                // icon is shown if loading fails.
                Glide.with(itemView)
                    .load(item.teamLogo)
                    .apply(RequestOptions().override(60).error(R.mipmap.icon_default_team_bb))
                    .into(img)
                // Cleared because a recycled holder may still show a player's number.
                txtShirtNum.text = ""
            } else {

                // Set again on every bind so that the listener captures this row's item, not the
                // item of an earlier binding.
                itemView.setOnClickListener {
                    onItemClick(item)
                }
                Glide.with(itemView)
                    .load(item.jersey?.logo)
                    .apply(RequestOptions().override(60).error(R.mipmap.icon_default_team_bb))
                    .into(img)

                // A null jersey or a null number also passes this check, and the text then becomes
                // "0". The number "23.0" parses to 23 and shows as "23", while "abc" shows as "0".
                // A null numberColor gives "#null", which parseColor rejects, so the number is
                // drawn in white.
                if (item.jersey?.number != "") {
                    val color = try {
                        Color.parseColor("#${item.jersey?.numberColor}")
                    } catch (e: IllegalArgumentException) {
                        Color.WHITE
                    }
                    txtShirtNum.text = (item.jersey?.number?.toDoubleOrNull()?.toInt() ?: 0).toString()
                    txtShirtNum.setTextColor(color)
                } else {
                    // Reached only when the number is the empty string, so the text is set to
                    // empty.
                    txtShirtNum.text = item.jersey?.number
                }
            }
            // Picks the position text colour from playerPosition, and any unlisted value gets the
            // same colour as "midfielder".
            when (item.playerPosition) {
                "goalkeeper" -> txt_Position.setTextColor(Color.parseColor("#52A5FF"))
                "defender" -> txt_Position.setTextColor(Color.parseColor("#CEFF00"))//黄色
                "midfielder" -> txt_Position.setTextColor(Color.parseColor("#4EE541"))
                "forward" -> txt_Position.setTextColor(Color.parseColor("#FFA34D"))
                "coach" -> txt_Position.setTextColor(Color.parseColor("#E93126"))
                else ->
                    txt_Position.setTextColor(Color.parseColor("#4EE541"))
            }

            // isEmpty() on a null nationality gives null, so "-" appears only for an empty string,
            // and a null nationality leaves the text blank.
            tvCountry.text = item.nationality?.isEmpty().run {
                if (this == true) {
                    "-"
                } else item.nationality
            }
            // Both 0 and null show "-", and 205 shows "205". The height line below follows the
            // same rule.
            tvWeight.text = if (item.weight == 0 || item.weight == null) "-" else item.weight.toString()
            tvHeight.text = if (item.height == 0 || item.height == null) "-" else item.height.toString()
        }
    }


    /**
     * Implemented by the owner, and called only for rows that are not coaches.
     */
    interface OnItemClickListener {
        fun onItemClick(item: PlayerDetail.Result)
    }

}
