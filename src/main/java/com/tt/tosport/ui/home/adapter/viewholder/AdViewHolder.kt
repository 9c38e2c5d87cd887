/*
 * Holds one ad row in the home list. The single-argument bind required by the base class does
 * nothing, so callers must use the overload that passes the ad data, this layout's container,
 * image and close views, and the close callback to AdHelper.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.tt.tosport.databinding.ItemAdHomeBinding
import com.tt.tosport.helper.AdHelper
import com.tt.tosport.ui.home.adapter.HomeItem

class AdViewHolder(
    private val binding: ItemAdHomeBinding
) : BaseHomeViewHolder<HomeItem.Ad>(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup
        ): AdViewHolder {
            val binding = ItemAdHomeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AdViewHolder(binding)
        }
    }

    override fun bind(item: HomeItem.Ad) {
    }

    fun bind(item: HomeItem.Ad, onCloseListener: () -> Unit) {
        val entity = item.data
        // The cast requires the row's context to be an AppCompatActivity; any other context throws
        // here.
        AdHelper(itemView.context as AppCompatActivity).displayAdv(
            entity,
            binding.lyAdvBottom.conAdv,
            binding.lyAdvBottom.imgAd,
            binding.lyAdvBottom.imgClose,
            onCloseListener
        )
    }
}
