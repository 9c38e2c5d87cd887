/*
 * Makes the same reset-password call as ResetPasswordFlow, with the same helper arguments, and
 * passes the raw response string to the collector. An exception from the request reaches the
 * caller before anything is emitted.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordRequestFlow(
    private val body: Map<String, Any?>
) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        val firstLaunch = JsonRequestHelper.requestJson(
            Gson(),
            body,
            "toJson(...)",
            "https://gateway.scoreapp.example/app/v1/user/resetPassword",
            12
        )
        collector.emit(firstLaunch)
    }
}
