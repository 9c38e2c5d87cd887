/*
 * Shows a league's best lineup as a RecyclerView row of player cells, each given an equal share of
 * the screen width. onCreateViewHolder inflates the cell layout. onBindViewHolder passes the
 * player at that position to ViewHolder.bindItems, which sizes the cell and fills in the name,
 * rating and photo. playersData is read on every bind, so replacing it changes both the item count
 * and each cell's width once the adapter is notified.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.LeagueBestLineUpResponse
import com.tt.tosport.util.ScreenUtils

import java.util.Locale

/**
 * Mutable list whose size sets both getItemCount and the width of every cell.
 */
class LeagueBestLineUpAdapter(var playersData: List<LeagueBestLineUpResponse.PlayerVo>) :
    RecyclerView.Adapter<LeagueBestLineUpAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league_best_lineup, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return playersData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(playersData[position])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(data: LeagueBestLineUpResponse.PlayerVo) {
            // The usable width is the screen width minus 32dp. For example, if that gives 1080 -
            // 96 = 984 px and there are 5 players, the line below makes each cell 196 px wide,
            // because integer division drops the remainder.
            val width =
                ScreenUtils.getScreenWidth(itemView.context) - ScreenUtils.dp2px(32f, itemView.context)
            val name = itemView.findViewById<TextView>(R.id.tvName)
            val rate = itemView.findViewById<TextView>(R.id.tvRate)
            val head = itemView.findViewById<ShapeableImageView>(R.id.sivHead)
            val clContent = itemView.findViewById<ConstraintLayout>(R.id.clContent)
            val layoutParams = clContent.layoutParams
            layoutParams.width = width / playersData.size
            clContent.layoutParams = layoutParams
            name.text = data.name
            // Locale.US keeps a dot as the decimal separator, so a rating of 7.46 shows as "7.5".
            rate.text = String.format(Locale.US, "%.1f", data.rating)
            // If the logo fails to load, the default player icon is shown instead.
            Glide.with(itemView.context)
                .load(data.playLogo)
                .error(R.mipmap.icon_default_player)
                .into(head)
        }
    }
}
