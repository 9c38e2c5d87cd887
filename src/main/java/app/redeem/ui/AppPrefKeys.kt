package app.redeem.ui

import app.util2.JsonRequestHelper
import com.tt.tosport.response.PointBalanceResponse
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity

/**
 * The step each product-detail answer passes before its collector ([kind] 0 the detail, 1 the
 * balance, 2 the redeem): the balance is kept on the screen as the points it has to spend.
 */
class AppPrefKeys(
    private val activity: ProductDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Only the balance answer is read here, and value must be its JSON string or the cast
        // throws. Kinds 0 and 2 pass through untouched.
        if (kind == 1) {
            activity.availablePointsText =
                JsonRequestHelper.fromJson(PointBalanceResponse.Result::class.java, value as String).balance
        }
    }
}
