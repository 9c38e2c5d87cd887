package app.network2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectFlowSuspend(
    val sourceBlock: () -> Unit,
    val collectBlock: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Runs one of the two blocks for every connectivity change
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a block that is still running when a newer connectivity value
        // arrives.
        NetworkStatus.connected.collectLatest(ToggleBranchSuspend(sourceBlock, collectBlock))
    }
}
