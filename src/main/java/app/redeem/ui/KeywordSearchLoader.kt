/*
 * Reloads products for a keyword after a 500 ms pause; cancelling the coroutine during the pause
 * skips the reload.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.delay

class KeywordSearchLoader(
    private val activity: RedeemPointsActivity,
    private val keyword: String,
) {
    suspend fun run() {
        delay(500)
        activity.viewModel.loadProductList(keyword = keyword)
    }
}
