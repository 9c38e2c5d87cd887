/*
 * Keeps the detail view model's follow-plan stream running for one generation, collecting it on
 * the IO dispatcher through StateEventCollector. After each failure it records the classified
 * error and reconnects with backoff. It stops when streaming is turned off or superseded, on an
 * authentication error, or when retries run out.
 */
package app.welberen

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal suspend fun WelbeRenDetailViewModel.StreamRetryLoop(generation: Long) {
    var attempt = 0
    // Kept across reconnects so the collector can tell a first connect from a later one.
    val flag = Ref.BooleanRef()
    while (isStreaming && generation == streamGeneration) {
        val failure: Exception = try {
            repository.welbeRenEvents(scene)
                .buffer()
                .flowOn(Dispatchers.IO)
                .collect(StateEventCollector(this, generation, flag, 1))
            // A stream that ends normally is treated as a failure so it is retried.
            throw IOException("Follow plan stream ended")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        if (!isStreaming || generation != streamGeneration) return
        if (isConnected) attempt = 0
        isConnected = false
        val error = classifyError(failure)
        _uiState.update { it.copy(error = error) }
        // Delays run 1, 2, 4, 8, 16 s; attempt resets after a successful connect, so the sixth consecutive failure returns.
        if (error == ErrorType.AUTHENTICATION || attempt >= 5) return
        // Exponential backoff before reconnecting: 1 s, 2 s, 4 s, ...
        retryDelay(1000L shl attempt)
        attempt++
    }
}
