/*
 * Sends one add-favorite or cancel-favorite POST for a match and writes the outcome into a shared
 * holder that the caller reads afterwards. An error is turned into a readable message: from a JSON
 * body when it has one, otherwise the raw text, or the no-internet string when the text is empty.
 */
package app.network

import app.config.ApiEndpoints
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class BizRequestCoroutine(
    private val resultHolder: Ref.ObjectRef<CollectRequestState>,
    private val bizId: String,
    private val useAltGateway: Boolean,
    private val bizType: String,
) : Runnable {

    override fun run() {
        // The try gives null when the post returns normally, or the trimmed exception message
        // (empty if it has none) when it throws.
        val err = try {
            val body = hashMapOf("bizId" to bizId, "sportsType" to "2", "bizType" to bizType)
            // useAltGateway picks the add endpoints and false picks the cancel ones; loggedIn
            // picks the match variant over the sport one. For example, false while logged out
            // gives the sport cancel URL.
            val url = when {
                useAltGateway && AppConfig.loggedIn -> ApiEndpoints.getMatchAddFavoriteUrl(bizType)
                useAltGateway -> ApiEndpoints.getSportAddFavoriteUrl(bizType)
                AppConfig.loggedIn -> ApiEndpoints.getMatchCancelFavoriteUrl(bizType)
                else -> ApiEndpoints.getSportCancelFavoriteUrl(bizType)
            }
            // The response is not read, so success means only that post did not throw.
            ApiClient.post(
                await = 12,
                url = "https://gateway.scores.example/" + url,
                map = Gson().toJson(body),
                jsonType = ApiClient.JSON_MEDIA_TYPE
            )
            null
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the holder is written, so the holder keeps whatever
            // it held before.
            throw e
        } catch (e: Exception) {
            e.message?.trim() ?: ""
        }
        // A successful request leaves the message null
        var msg = err
        if (msg != null) {
            // A blank message or the literal text "null" means there is no usable message.
            if (msg.isBlank() || msg == "null") {
                msg = SportChitzApplication.appContext.getString(R.string.error_no_internet)
            } else {
                try {
                    // "msg" wins over "message": {"msg":"","message":"x"} gives "x". A body that
                    // is not JSON, or has neither key, keeps the raw text.
                    val o = JSONObject(msg)
                    val m = o.optString("msg").takeIf { it.isNotBlank() && it != "null" }
                        ?: o.optString("message").takeIf { it.isNotBlank() && it != "null" }
                    if (m != null) msg = m
                } catch (e: Throwable) {}
            }
        }
        // The first flag is true on both success and failure; only msg tells them apart.
        resultHolder.element = CollectRequestState(true, msg)
    }
}
