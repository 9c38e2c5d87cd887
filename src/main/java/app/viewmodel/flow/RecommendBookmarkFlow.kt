package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.flow

/**
 * Requests the recommended bookmark list for the first login with an empty body
 * and emits the response body.
 */
internal fun RecommendBookmarkFlow() = flow {
    // The body is an empty string rather than serialized JSON.
    val url = "https://gateway.api-host.example/app/v1/team/sport/firstLogin/recommendBookmarkList"
    // The request runs again on every collection of this flow.
    val request = ApiClient.getRequest(url = url, params = "")
    emit(request)
}
