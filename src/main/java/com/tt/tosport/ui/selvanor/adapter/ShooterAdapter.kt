/*
 * Lists a competition's scorers, and each row shows the player, team, goals, shirt image and shirt
 * number. The rank medal and divider come from list position, so the list must arrive already in
 * rank order. Tapping a row opens PlayerActivity with the player's team, id and season plus the
 * adapter's competitionId. items reads and writes the same list as shootersData, but setting it
 * does not notify the RecyclerView, so the caller has to trigger a refresh.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePlayerGoalResponse
import com.tt.tosport.ui.player.PlayerActivity

class ShooterAdapter(
    var context: Context,
    var shootersData: List<LeaguePlayerGoalResponse.Result>,
    var competitionId: String
) :
    RecyclerView.Adapter<ShooterAdapter.ViewHolder>() {

    /** The scorers shown (the list the tab's collector hands in). */
    var items: List<LeaguePlayerGoalResponse.Result>
        get() = shootersData
        set(value) {
            // Only swaps the reference; rows already on screen keep their old content until the
            // adapter is notified.
            shootersData = value
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Uses the adapter's current shootersData size to find the last row, so the list and the
         * bound position must match.
         */
        fun bindItems(
            shooterData: LeaguePlayerGoalResponse.Result,
            position: Int,
            context: Context
        ) {
            val tvRank: TextView = itemView.findViewById(R.id.tvRank)
            val ivRank: ImageView = itemView.findViewById(R.id.ivRank)
            val sivHead: ShapeableImageView = itemView.findViewById(R.id.sivHead)
            val txtPlayerNumber: TextView = itemView.findViewById(R.id.txtPlayerNumber)
            val tvShooterName: TextView = itemView.findViewById(R.id.tvShooterName)
            val tvData: TextView = itemView.findViewById(R.id.tvData)
            val tvTeam: TextView = itemView.findViewById(R.id.tvTeam)
            val vLine: View = itemView.findViewById(R.id.vLine)
            // Hides the divider only under the last scorer.
            vLine.visibility = if (position == shootersData.size -1) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                val intent = Intent(context,PlayerActivity::class.java)
                intent.putExtra("teamId",shooterData.teamId)
                intent.putExtra("playerId",shooterData.playerId)
                intent.putExtra("season",shooterData.season)
                intent.putExtra("competitionId",competitionId)
                context.startActivity(intent)
            }

            // Top three positions show medal images with empty text; position 5 shows "6", and
            // setImageResource(0) clears any leftover medal.
            ivRank.visibility = if (position < 3) View.VISIBLE else View.GONE
            when (position) {
                0 -> {
                    ivRank.setImageResource(R.mipmap.paimin_01)
                    tvRank.text = ""
                }
                1 -> {
                    ivRank.setImageResource(R.mipmap.paimin_02)
                    tvRank.text = ""
                }
                2 -> {
                    ivRank.setImageResource(R.mipmap.paimin_03)
                    tvRank.text = ""
                }
                else -> {
                    ivRank.setImageResource(0)
                    tvRank.text = "${position + 1}"
                }
            }
            // Penalty goals are added in brackets only when there are any: 12 goals with 3
            // penalties shows "12(3)", and 0 penalties shows "12".
            tvData.text = if (shooterData.penalty>0)
                "${shooterData.goals}(${shooterData.penalty})"
            else
                "${shooterData.goals}"
            tvTeam.text = shooterData.teamName
            tvShooterName.text = shooterData.playerName
            // With no jersey, Glide clears the image so a recycled view does not keep another
            // player's shirt.
            shooterData.jersey?.let { jersey ->
                Glide.with(itemView.context).load(jersey.logo)
                    .error(R.mipmap.icon_default_team)
                    .into(sivHead)
            } ?: Glide.with(itemView.context).clear(sivHead)
            // A missing jersey or an empty number leaves the text blank, and the text color is not
            // changed in that case.
            if (shooterData.jersey == null || shooterData.jersey?.number == "") {
                txtPlayerNumber.text = shooterData.jersey?.number ?: ""
            } else {
                val number = shooterData.jersey?.number
                // numberColor is stored without '#', so one is prefixed before parsing. A null or
                // unparsable color falls back to white.
                val numberColor = try {
                    shooterData.jersey?.numberColor?.let { "#$it" }?.let { Color.parseColor(it) } ?: Color.WHITE
                } catch (e: IllegalArgumentException) {
                    Color.WHITE
                }
                // The number is parsed as a double and cut to an integer, so "9.0" shows "9" and
                // any non-numeric text shows "0".
                txtPlayerNumber.text = number?.toDoubleOrNull()?.toInt()?.toString() ?: "0"
                txtPlayerNumber.setTextColor(numberColor)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league_detail_shooter, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(shootersData[position], position, context)
    }

    override fun getItemCount(): Int {
        return shootersData.size
    }
}
