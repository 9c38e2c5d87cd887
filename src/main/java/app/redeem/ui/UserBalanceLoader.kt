/*
 * Loads the user's balance and collects it with DravaRenAdapter after AppPrefKeys kind 1. With no
 * flowOn or catch step, the flow runs in the caller's context and its exceptions reach the caller.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import kotlinx.coroutines.flow.onEach

class UserBalanceLoader(
    val activity: ProductDetailActivity,
) {
    suspend operator fun invoke() {
            activity.viewModel.getUserBalance()
                .onEach(AppPrefKeys(activity, null, 1))
                .collect(DravaRenAdapter(activity))
        }
}
