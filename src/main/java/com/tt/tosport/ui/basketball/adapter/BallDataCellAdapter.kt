/*
 * Lays out a row of text cells, one per string, for a data table. When a positive width is given,
 * each cell gets that width, and the first cell and the last five cells get extra space added.
 */
package com.tt.tosport.ui.basketball.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.util.DensityUtils

class BallDataCellAdapter(
    private val data: List<String>,
    private val itemWidth: Int
) : RecyclerView.Adapter<BallDataCellAdapter.VH>() {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById(R.id.tvKey)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_data_legend_cell, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.tv.text = data[position]
        
        // Get padding dimensions
        val paddingStart = DensityUtils.dpToPxInt(holder.itemView.context, 5f)
        val paddingEnd = DensityUtils.dpToPxInt(holder.itemView.context, 15f)
        
        // Dynamic cell width
        if (itemWidth > 0) {
            val params = holder.itemView.layoutParams
            // With itemWidth 60 px and ten items, position 0 gets 60 plus 5dp in px, positions 5
            // to 9 get 60 plus 15dp, and the rest get 60. With five or fewer items, position 0
            // takes the first branch.
            val totalWidth = when {
                position == 0 -> itemWidth + paddingStart
                position < data.size && position >= (data.size - 5) -> itemWidth + paddingEnd
                else -> itemWidth
            }
            params.width = totalWidth
            holder.itemView.layoutParams = params
        }
    }

    override fun getItemCount(): Int = data.size
}
