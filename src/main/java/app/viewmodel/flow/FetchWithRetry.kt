/*
 * Runs HostValidationFlow on IO, retries via RetryDelay, then passes errors to FlowErrorHandler
 * and results to onResult.
 */
package app.viewmodel.flow

import app.errors.ActivityEventCollector
import app.errors.FlowErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

suspend fun CoroutineScope.FetchWithRetry(key: String, category: String, onResult: (String) -> Unit) {
    flow {
        // Re-run on each retry: waits 1 s, then 2 s, then gives up, so at most three runs before
        // catch gets the error.
        HostValidationFlow(this, key, category)
    }.flowOn(Dispatchers.IO)
        .retryWhen { cause, attempt -> RetryDelay(cause, attempt) }
        .catch { err -> FlowErrorHandler(6, category)(this, err) }
        .collect(ActivityEventCollector(onResult, 6))
}
