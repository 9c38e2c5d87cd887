/*
 * Submits a redeem-now request with the given parameters. On success ProductDetailCollector with
 * kind 1 opens the result screen and closes the detail screen.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import app.points.RedeemEntryTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector

class RedeemNowLoader(
    val activity: ProductDetailActivity,
    val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke() {
            // The request runs on the IO dispatcher, and each reply first goes through AppPrefKeys
            // with kind 2. catch covers upstream and onEach failures but not exceptions raised
            // while collecting.
            activity.viewModel.redeemNow(params)
                .flowOn(Dispatchers.IO)
                .onEach(AppPrefKeys(activity, null, 2))
                .catch(RedeemEntryTransform(3, null, 9) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .collect(ProductDetailCollector(activity, 1))
        }
}
