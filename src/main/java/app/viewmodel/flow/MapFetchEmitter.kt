/*
 * Emits one map whose only entry, "team", comes from TeamFetch.
 */
package app.viewmodel.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Map<String, String>>.MapFetchEmitter() =
    emit(coroutineScope { TeamFetch() })
