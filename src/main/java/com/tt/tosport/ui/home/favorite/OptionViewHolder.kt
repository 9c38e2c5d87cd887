/*
 * Holds an option row's binding and the callback the adapter calls with the bound option on tap.
 */
package com.tt.tosport.ui.home.favorite

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemHomeFavoritePickerOptionBinding

class OptionViewHolder(
    val binding: ItemHomeFavoritePickerOptionBinding,
    val onClick: (HomeFavoritePickerOption) -> Unit
) : RecyclerView.ViewHolder(binding.root)
