/*
 * Shows a team's recent match results as a list of labelled rows, one per string, coloured by
 * outcome. onBindViewHolder passes each string to bindItems, which sets it as the label and picks
 * a win, draw or loss background by comparing it with the app's localized result strings.
 */
package com.tt.tosport.ui.teamdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class WinOrLossAdapter(var resultData: List<String>) :
    RecyclerView.Adapter<WinOrLossAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_last_games_result, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return resultData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(resultData[position])
    }

    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(data: String) {
            val result: TextView = itemView.findViewById(R.id.tvResult)
            val layout: LinearLayout = itemView.findViewById(R.id.llResult)

            result.text = data
            // Matching is by exact text against the current locale's string resources, so a result
            // written in another language or spelling falls to the else branch and gets the win
            // background.
            when (data) {
                itemView.context.getString(R.string.s_score_point_win) -> {
                    layout.setBackgroundResource(R.drawable.bg_game_result_win)
                }
                itemView.context.getString(R.string.s_score_point_flat) -> {
                    layout.setBackgroundResource(R.drawable.bg_game_result_draw)
                }
                itemView.context.getString(R.string.s_score_point_burden) -> {
                    layout.setBackgroundResource(R.drawable.bg_game_result_loss)
                }
                else -> {
                    layout.setBackgroundResource(R.drawable.bg_game_result_win)
                }
            }
        }
    }
}
