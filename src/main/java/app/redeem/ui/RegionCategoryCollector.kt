package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.flow.catch

class RegionCategoryCollector(private val activity: RedeemPointsActivity) {
    suspend fun run() {
        // The catch only covers upstream errors; it shows the message in the error dialog and ends
        // collection.
        activity.viewModel.regionAndCategory.catch {
            activity.errorDialogManager.showDialog(it.toString())
        }.collect { result ->
            activity.regionAndCategory = result
        }
    }
}
