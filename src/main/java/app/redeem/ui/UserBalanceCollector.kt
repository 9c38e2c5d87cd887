/*
 * Collects the view model's balance flow into a BalanceCollector; an upstream error is logged
 * through Timber and ends collection quietly.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class UserBalanceCollector(
    private val activity: RedeemPointsActivity,
) {
    suspend fun run() {
        activity.viewModel.getUserBalance().catch {
            Timber.e(it.toString())
        }.collect(BalanceCollector(activity))
    }
}
