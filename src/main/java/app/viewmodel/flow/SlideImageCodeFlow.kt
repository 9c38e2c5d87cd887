/*
 * Sends the slide image code request through ApiClient with an empty body and emits the response
 * string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.SlideImageCodeFlow() {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    val json = ApiClient.request(12, "https://api.backend.example/app/v1/user/slideImgCode", "")
    emit(json)
}
