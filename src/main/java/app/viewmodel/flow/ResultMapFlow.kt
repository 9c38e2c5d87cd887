package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single map, the recommended leagues under the "league" key, fetched on IO inside its
 * own coroutine scope.
 */
class ResultMapFlow : suspend (FlowCollector<Map<String, String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<String, String>>) {
        collector.emit(coroutineScope {
            mapOf("league" to async(Dispatchers.IO, block = RecommendBookmarkListFetcher(2, null) as suspend CoroutineScope.() -> String).await())
        })
    }
}
