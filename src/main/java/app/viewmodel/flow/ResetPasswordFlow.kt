/*
 * Sends the given body to the reset-password endpoint through JsonRequestHelper and emits the one
 * response string to the collector. Each invoke therefore yields exactly one value or throws.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordFlow(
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
