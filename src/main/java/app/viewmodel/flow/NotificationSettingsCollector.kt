/*
 * Requests the notification settings endpoint with an empty body and emits the raw JSON response.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.collectNotificationSettings() {
    val json = ApiClient.request(
        "https://gateway.app-backend.example/app/v1/notificationSettings/mySettings",
        "",
    )
    emit(json)
}
