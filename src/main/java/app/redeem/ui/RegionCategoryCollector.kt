package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.flow.catch
import app.util.showToast

class RegionCategoryCollector(private val activity: RedeemPointsActivity) {
    suspend fun run() {
        // The catch only covers upstream errors; it shows the message as a toast and ends
        // collection.
        activity.viewModel.getRegionAndCategory().catch {
            showToast(activity, it.message.toString())
        }.collect { result ->
            activity.regionAndCategory = result
        }
    }
}
