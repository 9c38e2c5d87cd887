/*
 * Shows a list of sport names as rows, each with its name, a selected state and an icon, and
 * reports taps by position through the callback given at construction. The selection is fixed when
 * the adapter is built: an explicit index wins, and otherwise the row whose text equals
 * selectedItem is marked.
 */
package com.tt.tosport.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemSportTypeBinding

class SportTypeAdapter(
    private val items:List<String>,
    private val selectedItem:String,
    private val selectedIndex:Int = -1,
    private val onItemClick: ( position: Int) -> Unit
) : RecyclerView.Adapter<SportTypeAdapter.VH>() {

    /** The picker's selection callback (hub click listeners call it with the tapped position). */
    val selectedAction: (Int) -> Unit get() = onItemClick

    inner class VH(val binding: ItemSportTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSportTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // The default index of -1 means match by text. For example, with items ["A","B"] and
        // selectedItem "B", row 1 is selected; with selectedIndex 0, row 0 is selected whatever
        // the text.
        val isSelected = if (selectedIndex != -1) selectedIndex == position else selectedItem == item
        holder.binding.tvSportName.text = item
        holder.binding.tvSportName.isSelected = isSelected
        holder.itemView.isSelected = isSelected
        // The icon is chosen by position, not by name, so position 0 and every position past 1
        // share the same resource.
        val resId = when (position) {
            0 -> R.mipmap.icon_football
            1 -> R.mipmap.icon_basketball
            else -> {
                R.mipmap.icon_football
            }
        }
        holder.binding.ivSportType.setImageResource(resId)
        // The lambda captures the position seen at bind time, so the value passed on is whatever
        // the adapter held when this row was last bound.
        holder.itemView.setOnClickListener {
            onItemClick(position)
        }
    }
}
