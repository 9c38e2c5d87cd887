/*
 * Parses each emitted JSON payload into a balance result and shows its balance in the list header.
 */
package app.redeem.ui

import com.tt.tosport.response.PointBalanceResponse
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import app.util2.JsonRequestHelper
import kotlinx.coroutines.flow.FlowCollector

class BalanceCollector(
    private val activity: RedeemPointsActivity,
) : FlowCollector<String> {
    override suspend fun emit(payload: String) {
        val result = JsonRequestHelper.fromJson(
            PointBalanceResponse.Result::class.java,
            payload,
        )
        // Storing it on the adapter covers later binds; the next line updates a header already
        // bound, doing nothing when holder is null.
        activity.headerAdapter.pointBalance = result.balance
        activity.headerAdapter.holder?.binding?.txtPointBalance?.text = result.balance
        result.balance
    }
}
