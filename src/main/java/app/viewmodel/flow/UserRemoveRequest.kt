/*
 * Posts to the user remove endpoint with no body and emits the response string to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class UserRemoveRequest {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(ApiClient.post(14, "https://gateway.sportsapp.example/app/v1/user/remove", null))
    }
}
