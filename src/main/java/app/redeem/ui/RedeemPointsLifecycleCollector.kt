package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Shows the redeem shop's product pages: each new query's pages replace the last. */
class RedeemPointsLifecycleCollector(private val activity: RedeemPointsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One submitter serves every emission; collectLatest cancels a submit still running when a
        // newer one arrives.
        val submitter = PagingDataSubmitter(activity)
        activity.viewModel.productListFlow.collectLatest { submitter.submit(it) }
    }
}
