/*
 * Binds a filter chip's icon either from a drawable resource or from a URL loaded by Glide, which
 * uses the resource as placeholder and error image.
 */
package com.tt.tosport.ui.home.favorite

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.databinding.ItemHomeFavoriteFilterChipBinding

internal class FilterChipViewHolder(
    private val binding: ItemHomeFavoriteFilterChipBinding,
    private val onClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {


    fun bindIconRes(@DrawableRes iconRes: Int) {
        // Clearing Glide's request first stops an earlier URL load on a recycled holder from
        // overwriting this resource.
        Glide.with(binding.ivFilterIcon).clear(binding.ivFilterIcon)
        binding.ivFilterIcon.imageTintList = null
        binding.ivFilterIcon.setImageResource(iconRes)
    }

    fun bindIconUrl(@DrawableRes fallbackRes: Int, iconUrl: String?) {
        binding.ivFilterIcon.imageTintList = null
        Glide.with(binding.ivFilterIcon)
            .load(iconUrl)
            .placeholder(fallbackRes)
            .error(fallbackRes)
            .into(binding.ivFilterIcon)
    }
}
