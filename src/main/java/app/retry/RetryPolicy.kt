package app.retry

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's retryWhen rule: a failed upstream is collected again up to [maxRetries] times, then
 * the error goes on.
 */
class RetryPolicy(private val maxRetries: Int) : suspend (FlowCollector<Nothing>, Throwable, Long) -> Boolean {
    /**
     * attempt starts at 0. With maxRetries 3, attempts 0, 1 and 2 retry, and the fourth failure
     * goes on.
     */
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable, attempt: Long): Boolean =
        attempt < maxRetries
}
