/*
 * Builds the final state of a failed request. Invoking it on an ApiRequestRecord returns a copy
 * with the current time as responseTimeMs, the duration clamped at zero, a status chosen from the
 * cancel flag and the exception type, and a short message.
 */
package app.debugtools

import com.tt.tosport.alpha.ApiRequestRecord
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 记录最终失败结果的更新器。
 */
class RecordFailureUpdater(
    private val durationMs: Long,
    private val error: Exception,
    private val cancelled: Boolean
) : (ApiRequestRecord) -> ApiRequestRecord {
    override fun invoke(record: ApiRequestRecord): ApiRequestRecord {
        val endedAt = System.currentTimeMillis()
        val securedDuration = durationMs.coerceAtLeast(0L)
        // The order of checks matters. Cancellation wins over any exception.
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so they are
        // checked before the general IOException cases, and an IOException whose message contains
        // "timeout" also counts as TIMEOUT.
        val status = when {
            cancelled -> RequestStatus.CANCELLED
            error is SocketTimeoutException -> RequestStatus.TIMEOUT
            error is UnknownHostException -> RequestStatus.NETWORK_ERROR
            error is IOException && error.message?.contains("timeout", ignoreCase = true) == true -> RequestStatus.TIMEOUT
            error is IOException -> RequestStatus.NETWORK_ERROR
            else -> RequestStatus.ERROR
        }
        // A null or blank message falls back to the exception's simple class name, and the stored
        // text is cut to 500 characters.
        val message = error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName

        return record.copy(
            responseTimeMs = endedAt,
            durationMs = securedDuration,
            status = status,
            errorMessage = message.take(500)
        )
    }
}
