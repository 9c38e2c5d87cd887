/*
 * Forwards each product-adapter load state to one RefreshStateCollector; collectLatest drops a
 * pending state's handling when a newer one arrives.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.flow.collectLatest

class LoadStateObserver(
    private val activity: RedeemPointsActivity,
) {
    suspend fun run() {
        val collector = RefreshStateCollector(activity)
        activity.productAdapter.loadStateFlow.collectLatest {
            collector.emit(it)
        }
    }
}
