/*
 * Checks a slide image code. The "type" entry picks one of three user endpoints, the whole params
 * map (type included) is sent as JSON, and the single response string is emitted.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class SlideImgCodeRequestFlow(
    private val params: Map<String, Any?>
) {

    suspend fun run(collector: FlowCollector<String?>) {
        collector.emit(
            // "1" = register, "2" = reset password, anything else = update password
            when (params["type"] as String?) {
                "1" -> {
                    val url =
                        "https://api.backend.example/app/v1/user/checkRegisterSlideImgCode"
                    val body = Gson().toJson(params)
                    ApiClient.sseRequest(url, body)
                }

                "2" -> {
                    val url =
                        "https://api.backend.example/app/v1/user/checkResetPwdSlideImgCode"
                    val body = Gson().toJson(params)
                    ApiClient.sseRequest(url, body)
                }

                else -> {
                    val url =
                        "https://api.backend.example/app/v1/user/checkUpdatePwdSlideImgCode"
                    val body = Gson().toJson(params)
                    ApiClient.sseRequest(url, body)
                }

            }
        )
    }
}
