/*
 * Runs ParallelRequestPair inside a coroutine scope and emits the list it returns.
 */
package app.viewmodel.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<*>>.collectMatchList() {
    val list = coroutineScope { ParallelRequestPair(this)() }
    emit(list)
}
