/*
 * Holds a picker header row's view binding and click handler, rooting the holder at the binding's
 * root view.
 */
package com.tt.tosport.ui.home.favorite

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemHomeFavoritePickerHeaderBinding

class PickerHeaderViewHolder(
    val binding: ItemHomeFavoritePickerHeaderBinding,
    val onClick: PickerClickHandler
) : RecyclerView.ViewHolder(binding.root)
