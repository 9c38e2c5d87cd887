/*
 * Emits the value built inside coroutineScope, which waits for its child coroutines first.
 */
package app.viewmodel.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.collectMapJson(map: Map<String, Any?>) {
    val json = coroutineScope { AsyncRequestAwaiter(map) }
    emit(json)
}
