package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows the product screen's points summary once the caller's balance has arrived. */
class DravaRenAdapter(private val activity: ProductDetailActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value is ignored; the text is rebuilt from the balance AppPrefKeys stored on
        // the screen.
        activity.updatePointsText()
    }
}
