/*
 * Lets DiffUtil match point-history rows by betId and count a row as unchanged only when equals
 * says the whole ResultX1 is equal, so any changed field causes a rebind.
 */
package com.tt.tosport.ui.matchdetail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tt.tosport.response.PointHistoryResponse

class PointHistoryDiffCallback : DiffUtil.ItemCallback<PointHistoryResponse.ResultX1>() {
    override fun areContentsTheSame(
        oldItem: PointHistoryResponse.ResultX1,
        newItem: PointHistoryResponse.ResultX1
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: PointHistoryResponse.ResultX1,
        newItem: PointHistoryResponse.ResultX1
    ): Boolean {
        return oldItem.betId == newItem.betId
    }
}
