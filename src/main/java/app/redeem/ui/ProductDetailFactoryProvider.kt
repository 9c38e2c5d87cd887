/*
 * Returns the activity's default ViewModel factory each time it is invoked, for use where a
 * factory-supplying function is needed.
 */
package app.redeem.ui

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity

class ProductDetailFactoryProvider(
    private val activity: ProductDetailActivity
) : ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return  activity.defaultViewModelProviderFactory
    }
}
