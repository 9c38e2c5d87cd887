/*
 * Uploads the head image through ApiClient.uploadFile, passing the params copied into a new
 * HashMap, and emits the upload result.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.UploadHeadImageFlow(params: Map<*, *>) {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    @Suppress("UNCHECKED_CAST")
    val file = ApiClient.uploadFile("https://api.backend.example/app/v1/user/uploadHeadImg", HashMap(params) as MutableMap<String, Any>)
    emit(file)
}
