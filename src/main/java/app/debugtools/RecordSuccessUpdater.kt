/*
 * Builds the record for a request that got an HTTP response. Invoking it returns a copy with the
 * current time, a duration clamped at zero, the status code, the header string and a body passed
 * through RequestLogCache.redactSensitive.
 */
package app.debugtools

import com.tt.tosport.alpha.ApiRequestRecord

/**
 * 记录收到响应结果的更新器。
 */
class RecordSuccessUpdater(
    private val durationMs: Long,
    private val responseHeaders: String?,
    private val responseBody: String?,
    private val statusCode: Int,
) : (ApiRequestRecord) -> ApiRequestRecord {
    override fun invoke(record: ApiRequestRecord): ApiRequestRecord {
        val endedAt = System.currentTimeMillis()
        val securedDuration = durationMs.coerceAtLeast(0L)
        val securedResponse = RequestLogCache.redactSensitive(responseBody)
        // Only codes 200 to 299, such as 204, count as SUCCESS; a 304 or 500 is HTTP_ERROR. The
        // header string is stored in responseContentType.
        return record.copy(
            responseTimeMs = endedAt,
            durationMs = securedDuration,
            httpCode = statusCode,
            status = if (statusCode in 200..299) RequestStatus.SUCCESS else RequestStatus.HTTP_ERROR,
            responseContentType = responseHeaders,
            responseBody = securedResponse
        )
    }
}
