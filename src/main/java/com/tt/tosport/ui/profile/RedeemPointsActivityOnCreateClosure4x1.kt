/*
 * Receives each PagingData snapshot of point history entries and submits it to the activity's
 * point adapter for display.
 */
package com.tt.tosport.ui.profile

import androidx.paging.PagingData

import com.tt.tosport.response.PointHistoryResponse

class RedeemPointsActivityOnCreateClosure4x1(
    private val activity: RedeemPointsActivity
) : suspend (PagingData<PointHistoryResponse.ResultX1>) -> Unit {
    override suspend fun invoke(data: PagingData<PointHistoryResponse.ResultX1>) {
        activity.pointAdapter.submitData(data)
    }
}
