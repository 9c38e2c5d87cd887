package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

suspend fun CoroutineScope.FetchWithRetry(key: String, category: String, onResult: (Any?) -> Unit) {
    flow {
        HostValidationFlow(key, category)
    }.flowOn(Dispatchers.IO)
        .retryWhen { cause, attempt -> RetryDelay(cause, attempt) }
        .catch { err -> FlowErrorHandler(err, category) }
        .collect { value -> ActivityEventCollector(onResult, value) }
}
