/*
 * Suspends while forwarding the view model's events to an ActivityEventCollector bound to this
 * fragment.
 */
package app.welberen

import app.errors.ActivityEventCollector
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment

suspend fun WelbeRenMarketplaceFragment.WelbeRenObserveCoroutine() {
    viewModel.events.collect(ActivityEventCollector(this, 9))
}
