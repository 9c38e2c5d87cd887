package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.RedeemRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Shows the redeem record pages of the chosen tab; a new tab's pages replace the last. */
class RedeemRecordLifecycleCollector(private val activity: RedeemRecordActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a submitData still running when a new tab's pages arrive, so old
        // pages never land after new ones.
        activity.viewModel.redeemRecordFlow.collectLatest { activity.redeemRecordAdapter.submitData(it) }
    }
}
