/*
 * Supplies DiffUtil item callbacks for the favorites lists: one compares filter chips and one
 * compares picker items, chosen by the kind fixed at construction.
 */
package com.tt.tosport.ui.home.favorite

import androidx.recyclerview.widget.DiffUtil

internal class FavoriteItemDiffCallback(
    private val kind: Int
) : DiffUtil.ItemCallback<Any>() {

    /**
     * Kind 0 matches chips by their filter's stable id, so a chip whose selection toggles is still
     * the same item; any other kind casts both items to picker items, so the callback must only
     * see its own list type.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (this.kind) {
            0 -> (oldItem as HomeFavoriteFilterChip).filter.stableId == (newItem as HomeFavoriteFilterChip).filter.stableId
            else -> (oldItem as HomeFavoritePickerItem).stableId == (newItem as HomeFavoritePickerItem).stableId
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (this.kind) {
            // Data-class equality means a chip whose selected flag changes is rebound in place.
            0 -> oldItem as HomeFavoriteFilterChip == newItem as HomeFavoriteFilterChip
            else -> oldItem as HomeFavoritePickerItem == newItem as HomeFavoritePickerItem
        }
    }

    companion object {
        val chipCallback: FavoriteItemDiffCallback = FavoriteItemDiffCallback(kind = 0)
        val pickerItemCallback: FavoriteItemDiffCallback = FavoriteItemDiffCallback(kind = 1)
    }
}
