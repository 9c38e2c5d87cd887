package app.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.testing.GatewayTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The network layer as its callers use it: requests go through the gateway setting with the
 * request encoding, and the answers' codes become the results the app handles.
 */
class ApiClientTest : GatewayTest() {

    private val url = "https://gateway.example/app/v1/x"

    /**
     * Returns the message of the exception the block throws. fail throws AssertionError, an Error
     * rather than an Exception, so a block that does not throw fails the test instead of
     * returning.
     */
    private fun failureOf(block: () -> Unit): String =
        try {
            block()
            fail("no failure")
            ""
        } catch (e: Exception) {
            e.message.orEmpty()
        }

    /** Points the gateway setting at a server of the test's own for answers the gateway has no job for. */
    private fun <T> withAnswers(vararg answers: MockResponse, block: () -> T): T {
        // The earlier value is restored in finally, so later tests in the same JVM reach the
        // shared gateway again.
        val saved = System.getProperty("tosport.gateway")
        return MockWebServer().use { server ->
            answers.forEach(server::enqueue)
            System.setProperty("tosport.gateway", server.url("/").toString())
            try {
                block()
            } finally {
                System.setProperty("tosport.gateway", saved)
            }
        }
    }

    /**
     * Every canned body has the same four fields, so only code and msg differ between cases.
     */
    private fun body(code: Int, msg: String? = null) =
        MockResponse().setBody(Gson().toJson(mapOf("code" to code, "msg" to msg, "status" to 0, "data" to null)))

    @Test
    fun theEncodedBodyIsDecodedByTheGatewayIntoTheSameParameters() {
        val data = ApiClient.post2(
            "https://gateway.example/app/v1/user/sport/traveller",
            param = Gson().toJson(mapOf("deviceToken" to "device-7"))
        )
        val token = JsonParser.parseString(data).asJsonObject["token"].asString
        assertEquals(gateway.state.travellers.forDevice("device-7").token, token)
    }

    @Test
    fun expiredLoginStatusesBecomeTheExpiredLoginResult() {
        // Each of these HTTP statuses, sent with no body, becomes a JSON message that carries the
        // status as its code and the same fixed text.
        for (status in listOf(401, 501, 700, 701)) {
            val result = JsonParser.parseString(withAnswers(MockResponse().setResponseCode(status)) {
                failureOf { ApiClient.post2(url) }
            }).asJsonObject
            assertEquals(status, result["code"].asInt)
            assertEquals("您的登录凭证已过期，请重新登录", result["msg"].asString)
        }
    }

    @Test
    fun bodyCode501ForcesLogoutThroughTheAppWideViewModel() {
        // The failure message is ignored; the side effect on the application's globalBetViewModel
        // is what the test checks.
        withAnswers(body(501)) { failureOf { ApiClient.post2(url) } }
        val app = RuntimeEnvironment.getApplication() as SportChitzApplication
        assertTrue(app.globalBetViewModel.tryConsumeForcedLogout())
    }

    @Test
    fun codes10007And20005ComeBackWhole() {
        for (code in listOf(10007, 20005)) {
            val result = JsonParser.parseString(withAnswers(body(code, "limit")) { failureOf { ApiClient.post2(url) } }).asJsonObject
            assertEquals(code, result["code"].asInt)
            assertEquals("limit", result["msg"].asString)
        }
    }

    @Test
    fun betCodesGetTheirMessages() {
        val app = RuntimeEnvironment.getApplication()
        val expected = mapOf(
            3000 to R.string.str_bet_match_is_closed,
            3001 to R.string.str_bet_match_not_exist,
            3004 to R.string.str_bet_match_same_match,
            3005 to R.string.str_bet_match_same_cannot,
        )
        for ((code, text) in expected) {
            assertEquals(app.getString(text), withAnswers(body(code, "server text")) { failureOf { ApiClient.post2(url) } })
        }
        // With ignoreParam true, the call returns the body instead of throwing, yet msg still
        // holds the local string for 3000, although the server sent no msg.
        val ignored = JsonParser.parseString(withAnswers(body(3000)) { ApiClient.post2(url, ignoreParam = true) }).asJsonObject
        assertEquals(app.getString(R.string.str_bet_match_is_closed), ignored["msg"].asString)
    }

    @Test
    fun anUnreachableHostGivesNoNetworkAvailable() {
        // Starting and then shutting down a server gives a URL on which nothing listens, and
        // ApiClient.get reports that as this fixed message.
        val closed = MockWebServer().apply { start(); shutdown() }
        val saved = System.getProperty("tosport.gateway")
        System.setProperty("tosport.gateway", closed.url("/").toString())
        try {
            assertEquals("No Network Available", failureOf { ApiClient.get(url) })
        } finally {
            System.setProperty("tosport.gateway", saved)
        }
    }
}
