/*
 * Returns the activity's ViewModelStore for kind 0 and its default creation extras for any other
 * kind, read from the activity at each call.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.ProductDetailActivity

class ProductDetailStoreProvider(
    private val activity: ProductDetailActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
