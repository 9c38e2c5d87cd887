package app.viewmodel.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single map built by ResultMapSource inside its own coroutine scope.
 */
class ResultMapFlow : suspend FlowCollector<Map<String, Any>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<String, Any>>) {
        collector.emit(coroutineScope(ResultMapSource(2)))
    }
}
