/*
 * Shows knockout rounds as a row of checkable tabs and reports taps to a LeagueTabListener. Each
 * bind writes the round's nameEN and sets the check state from its isSelected flag. A tap only
 * passes the round to the listener, so the highlight moves only after the caller updates
 * isSelected and rebinds the rows.
 */
package com.tt.tosport.ui.selvanor.knockout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LeagueKnockoutResponse

class LeagueKnockTabAdapter(
    var knockoutData: MutableList<LeagueKnockoutResponse.RoundInfo>,
    val listener: LeagueKnockTabAdapter.LeagueTabListener
) : RecyclerView.Adapter<LeagueKnockTabAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_knockout_tab, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return knockoutData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(knockoutData[position])
    }


    /**
     * Declared inner so its click handler can reach the adapter's listener. tabText is looked up
     * again on every bind instead of being cached.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(itemData: LeagueKnockoutResponse.RoundInfo) {
            val tabText = itemView.findViewById(R.id.tabText) as CheckedTextView
            tabText.text = itemData.nameEN

            tabText.isChecked = itemData.isSelected
            itemView.setOnClickListener {
                listener.onTabClick(itemData)
            }
        }

    }

    interface LeagueTabListener {
        fun onTabClick(itemData: LeagueKnockoutResponse.RoundInfo)
    }
    
}
