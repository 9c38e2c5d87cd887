package app.debugtools

import com.tt.tosport.alpha.ApiRequestRecord

/**
 * 记录收到响应结果的更新器。
 */
class RecordSuccessUpdater(
    private val durationMs: Long,
    private val responseHeaders: String,
    private val responseBody: String,
    private val statusCode: Int,
) : (ApiRequestRecord) -> ApiRequestRecord {
    override fun invoke(record: ApiRequestRecord): ApiRequestRecord {
        val endedAt = System.currentTimeMillis()
        val securedDuration = durationMs.coerceAtLeast(0L)
        // Only the response body is redacted, and the headers are stored as given.
        val securedResponse = ApiRequestCache.run { responseBody.safeRedact() }
        return record.copy(
            endedAt = endedAt,
            durationMs = securedDuration,
            responseCode = statusCode,
            status = if (statusCode in 200..299) RequestStatus.SUCCESS else RequestStatus.HTTP_ERROR,
            responseHeaders = responseHeaders,
            responseBody = securedResponse
        )
    }
}
