/*
 * Shows one row of score strings as equal-width cells. setTotalWidth splits the available width
 * among at most six cells and rebinds. onBindViewHolder applies that width once it is known, then
 * writes the cell text.
 */
package com.tt.tosport.ui.basketball.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ScoreRowAdapter(
    var items: List<String>
) : RecyclerView.Adapter<ScoreRowAdapter.VH>() {

    private var cellWidth: Int = 0

    fun setTotalWidth(totalWidth: Int) {
        // For example, 7 items across 1050 px give 175 px per cell. An empty list gives 0.
        val count = minOf(items.size, 6)   // 最多以 6 欄為基準
        cellWidth = if (count == 0) 0 else totalWidth / count
        notifyDataSetChanged()
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById(R.id.tvCell)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_score_cell, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The width is only overridden once it has been computed, so before that the layout's own
        // width is used.
        if (cellWidth > 0) holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            width = cellWidth
        }
        holder.tv.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
