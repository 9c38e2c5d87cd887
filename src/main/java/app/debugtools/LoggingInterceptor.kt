/*
 * Logs each HTTP call into RequestLogCache while logging is enabled. The request is recorded first
 * to get a record id, and every later update targets that id. Errors from proceed are recorded as
 * failures and rethrown. Responses without a body, or whose body cannot be wrapped, are recorded
 * at once. Otherwise the final update is left to callbacks given to LoggingResponseBody. Cache
 * calls sit inside runCatching, so logging errors do not change the response.
 */
package app.debugtools

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Records outgoing and incoming HTTP metadata into [RequestLogCache].
 *
 */
class LoggingInterceptor : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // When disabled, the call passes through and nothing is recorded.
    if (!RequestLogCache.isEnabled()) {
      return chain.proceed(chain.request())
    }

    val startNanos: Long = System.nanoTime()
    // If recording throws, the id is null, so no later update is written but the request still
    // proceeds.
    val recordId: Long? =
        runCatching { RequestLogCache.recordRequest(chain.request()) }.getOrNull()

    // Records the failure on a best-effort basis, then rethrows the original exception; returning
    // Nothing lets it end the try expressions below.
    fun fail(e: Exception): Nothing {
      runCatching {
        val duration = elapsedMillis(startNanos)
        val canceled = chain.call().isCanceled()
        // Enablement is checked again at update time, so nothing is written if logging was turned
        // off mid-call.
        if (RequestLogCache.isEnabled() && recordId != null) {
          RequestLogCache.updateRecord(
              recordId, RecordFailureUpdater(duration, e, canceled))
        }
      }
      throw e
    }

    val response: Response = try {
      chain.proceed(chain.request())
    } catch (e: Exception) {
      fail(e)
    }

    val body: ResponseBody? = response.body

    if (body == null) {
      runCatching {
        val code: Int = response.code
        val duration = elapsedMillis(startNanos)
        if (RequestLogCache.isEnabled() && recordId != null) {
          RequestLogCache.updateRecord(
              recordId, RecordSuccessUpdater(duration, null, null, code))
        }
      }
      return response
    }

    // If wrapping throws, this yields null and the branch below returns the unwrapped response.
    val loggingBody = runCatching {
      response.newBuilder()
          .body(LoggingResponseBody(
              body,
              onComplete = { bodyString ->
                runCatching {
                  val code: Int = response.code
                  val duration = elapsedMillis(startNanos)
                  val format = body.contentType()?.toString()
                  if (RequestLogCache.isEnabled() && recordId != null) {
                    RequestLogCache.updateRecord(
                        recordId,
                        RecordSuccessUpdater(duration, format, bodyString, code))
                  }
                }
              },
              onFailure = { error ->
                runCatching {
                  val duration = elapsedMillis(startNanos)
                  val canceled = chain.call().isCanceled()
                  if (RequestLogCache.isEnabled() && recordId != null) {
                    RequestLogCache.updateRecord(
                        recordId,
                        RecordFailureUpdater(duration, error, canceled))
                  }
                }
              }))
          .build()
    }.getOrNull()

    if (loggingBody == null) {
      runCatching {
        val code: Int = response.code
        val duration = elapsedMillis(startNanos)
        if (RequestLogCache.isEnabled() && recordId != null) {
          RequestLogCache.updateRecord(
              recordId,
              RecordSuccessUpdater(duration, null, null, code))
        }
      }
      return response
    }

    return try {
      loggingBody
    } catch (e: Exception) {
      fail(e)
    }
  }

  companion object {
    /**
     * Converts [startNanos] into elapsed milliseconds, clamped to zero.
     */
    @JvmStatic
    fun elapsedMillis(startNanos: Long): Long {
      // Example: start 1_000_000_000 and now 1_001_999_999 gives 1 ms, since the division
      // truncates; a negative difference yields 0.
      val nowNanos: Long = System.nanoTime()
      val durationMillis: Long = (nowNanos - startNanos) / 1_000_000L
      return if (durationMillis < 0) 0L else durationMillis
    }
  }
}
