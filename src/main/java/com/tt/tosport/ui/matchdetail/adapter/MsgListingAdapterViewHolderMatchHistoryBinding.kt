/*
 * Invoking this function binds the wrapped view to the generated ItemMsgMatchHistoryNewBinding.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View

import com.tt.tosport.databinding.ItemMsgMatchHistoryNewBinding

private class MsgListingAdapterViewHolderMatchHistoryBinding(
    private val itemView: View
) : () -> ItemMsgMatchHistoryNewBinding {
    override fun invoke() = ItemMsgMatchHistoryNewBinding.bind(itemView)
}
