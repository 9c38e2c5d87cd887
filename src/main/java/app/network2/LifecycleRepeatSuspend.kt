/*
 * Each time the owner reaches STARTED, collects connectivity changes and runs startBlock on true
 * and stopBlock on false; collection is cancelled below STARTED.
 */
package app.network2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

class LifecycleRepeatSuspend(
    val owner: LifecycleOwner,
    val startBlock: () -> Unit,
    val stopBlock: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectFlowSuspend(startBlock, stopBlock))
    }
}
