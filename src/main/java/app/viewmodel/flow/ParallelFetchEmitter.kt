/*
 * Waits in coroutineScope for both parallel fetches, failing if either fails, then emits their
 * results as one list.
 */
package app.viewmodel.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for parallel fetch operation.
 */
class ParallelFetchEmitter {
    suspend fun emit(collector: FlowCollector<List<String>>) {
        val result = coroutineScope {
            ParallelStringFetch(this).fetch()
        }
        collector.emit(result)
    }
}
