/*
 * Shows legend keys as a row of single-select tabs, with an underline under the selected one.
 * setItemWidth splits a caller-supplied width among at most six cells and rebinds. Binding then
 * adds fixed dp margins to the first cell and the trailing cells. Selection is kept in the shared
 * LegendItem objects. A tap clears every flag, sets the tapped item's flag, redraws all rows and
 * only then passes position and item to onItemClick.
 */
package com.tt.tosport.ui.basketball.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import com.tt.tosport.util.DensityUtils

class LegendHeadAdapter(
    private val data: List<LegendItem>, private val onItemClick: (Int, LegendItem) -> Unit
) : RecyclerView.Adapter<LegendHeadAdapter.VH>() {

    /**
     * Zero means no width has been computed yet, so binding keeps the inflated layout width.
     */
    private var itemWidth = 0

    fun setItemWidth(totalWidth: Int) {
        // The count is capped at six, e.g. 1080 px with 8 items gives 180 px per cell. An empty
        // list yields 0, which turns resizing off.
        val count = minOf(data.size, 6)
        itemWidth = if (count == 0) 0 else totalWidth / count
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_data_head_legend, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Both margins are converted from dp on every bind, using the holder's context.
        val dpLineW = kotlin.run { DensityUtils.dpToPxInt(holder.itemView.context, 5f) }
        val dpLastW = kotlin.run { DensityUtils.dpToPxInt(holder.itemView.context, 15f) }

        if (itemWidth > 0) {

            holder.itemView.apply {
                layoutParams = holder.itemView.layoutParams.apply {
                    width = if (position == 0) {
                        itemWidth + dpLineW
                    } else {
                        // Position 0 is checked first, so it gets only the 5dp margin. With 8
                        // items, positions 3 to 7 get the 15dp margin. With 5 or fewer items,
                        // every other position falls in this range.
                        if (position >= data.size - 5 && position < data.size) {
                            itemWidth + dpLastW
                        } else {
                            itemWidth
                        }
                    }
                }
            }
        }

        val item = data[position]

        holder.tvKey.text = item.key
        // 選中項目顯示底線
        if (item.isSelected) {
            holder.vLine.visibility = View.VISIBLE
        } else {
            holder.vLine.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            // Reset others
            data.forEach { it.isSelected = false }
            item.isSelected = true
            notifyDataSetChanged()
            onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvKey: TextView = itemView.findViewById(R.id.tvKey)
        val vLine: View = itemView.findViewById(R.id.underline)
    }
}
