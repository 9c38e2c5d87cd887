/*
 * Tests the request log in two parts. With the log switched off, a real OkHttp call through
 * LoggingInterceptor leaves RequestLogCache empty. Apart from that gate, it tests the plain pieces
 * the log uses: the updaters that turn an in-flight record into its final status, and
 * countMatching, which counts records by status filter and minimum duration.
 */
package app.debugtools

import com.tt.tosport.alpha.ApiRequestRecord
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The request log: off in this build (the version check), and the logic behind that gate. */
@RunWith(RobolectricTestRunner::class)
class RequestLogTest {

    /**
     * Everything but status and duration is fixed, so each case varies only those two.
     */
    private fun record(status: RequestStatus, durationMs: Long) =
        ApiRequestRecord(1, "POST", "https://gateway.example/app/v1/x", "app/v1/x", 0L, durationMs = durationMs, status = status)

    @Test
    fun inThisBuildTheInterceptorRecordsNothing() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"code":200,"data":{}}"""))
            val request = Request.Builder().url(server.url("/app/v1/x")).build()
            val client = OkHttpClient.Builder().addInterceptor(LoggingInterceptor()).build()
            client.newCall(request).execute().use { assertEquals(200, it.code) }

            assertFalse(RequestLogCache.isEnabled)
            assertNull(RequestLogCache.recordRequest(request))
            assertTrue(RequestLogCache.records.isEmpty())
        }
    }

    @Test
    fun aRecordKeepsItsStatusAndRedactsSensitiveFields() {
        val sent = record(RequestStatus.IN_FLIGHT, 0)
        // An updater is a function applied to the sent record; here the token's value is masked
        // while the name is kept.
        val ok = RecordSuccessUpdater(120, "application/json", """{"token":"abc","name":"Lee"}""", 200)(sent)
        assertEquals(RequestStatus.SUCCESS, ok.status)
        assertEquals(200, ok.httpCode)
        assertEquals("""{"token":"***","name":"Lee"}""", ok.responseBody)
        assertTrue(ok.isFinished)

        // The same success updater gives HTTP_ERROR for code 500, so the status follows the HTTP
        // code, not which updater ran.
        assertEquals(RequestStatus.HTTP_ERROR, RecordSuccessUpdater(5, null, null, 500)(sent).status)
        assertEquals(RequestStatus.TIMEOUT, RecordFailureUpdater(5, SocketTimeoutException(), false)(sent).status)
        assertEquals(RequestStatus.NETWORK_ERROR, RecordFailureUpdater(5, UnknownHostException("h"), false)(sent).status)
        // With the cancelled flag set, the status is CANCELLED whatever the exception, and an
        // empty message leaves the exception's simple class name as errorMessage.
        val cancelled = RecordFailureUpdater(5, IOException(""), true)(sent)
        assertEquals(RequestStatus.CANCELLED, cancelled.status)
        assertEquals("IOException", cancelled.errorMessage)
    }

    @Test
    fun theLogFiltersByStatusAndDuration() {
        val records = listOf(
            record(RequestStatus.SUCCESS, 100),
            record(RequestStatus.SUCCESS, 5_000),
            record(RequestStatus.SUCCESS, 15_000),
            record(RequestStatus.TIMEOUT, 60_000),
            record(RequestStatus.IN_FLIGHT, 0),
        )
        // ALL counts all five records. With a 10,000 ms minimum, only the 15,000 and 60,000 ms
        // records remain, giving 2.
        assertEquals(5, RequestLogCache.countMatching(records, StatusFilter.ALL, 0))
        assertEquals(1, RequestLogCache.countMatching(records, StatusFilter.NOTICE, 0))
        assertEquals(1, RequestLogCache.countMatching(records, StatusFilter.WARNING, 0))
        assertEquals(1, RequestLogCache.countMatching(records, StatusFilter.FAILED, 0))
        assertEquals(2, RequestLogCache.countMatching(records, StatusFilter.ALL, 10_000))
    }
}
