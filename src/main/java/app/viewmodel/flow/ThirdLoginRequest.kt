/*
 * Posts the login body as JSON through JsonRequestHelper to the third-party login endpoint and
 * emits the response string to the collector.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ThirdLoginRequest(private val body: Map<*, *>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(JsonRequestHelper.postJson(Gson(), body, "toJson(...)", "https://gateway.sportsapp.example/app/v1/user/thirdLogin", 12))
    }
}
