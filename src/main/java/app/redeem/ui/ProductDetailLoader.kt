/*
 * Requests product details with the given parameters and feeds the reply through the activity's
 * flow pipeline into ProductDetailCollector with kind 0, which binds it to the screen.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import app.points.RedeemEntryTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailLoader(
    val activity: ProductDetailActivity,
    val params: Map<String, String>
) {
    suspend operator fun invoke() {
            // flowOn moves only the upstream request to the IO dispatcher. catch handles failures
            // from the request and from the onEach step, but exceptions thrown inside the
            // collector pass through to the caller.
            activity.viewModel.getProductDetail(params)
                .flowOn(Dispatchers.IO)
                .onEach(AppPrefKeys(activity, null, 0))
                .catch(RedeemEntryTransform(3, null, 8) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .collect(ProductDetailCollector(activity, 0))
        }
}
