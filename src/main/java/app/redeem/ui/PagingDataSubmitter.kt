/*
 * Passes a PagingData of products to the product adapter, whose suspending submitData must run
 * inside a coroutine.
 */
package app.redeem.ui

import androidx.paging.PagingData
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.profile.redeem.adapter.ProductInfo

class PagingDataSubmitter(
    private val activity: RedeemPointsActivity,
) {
    suspend fun submit(pagingData: PagingData<ProductInfo>) {
        activity.productAdapter.submitData(pagingData)
    }
}
