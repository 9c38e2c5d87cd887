/*
 * Posts to the default head URL endpoint with no body and emits the response string to the given
 * collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class DefaultHeadUrlRequest {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(ApiClient.post(14, "https://gateway.sportsapp.example/app/v1/user/defaultHeadUrl", null))
    }
}
