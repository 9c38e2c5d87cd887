package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import app.util2.JsonRequestHelper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType

class NotificationSettingsUpdateRequest(private val params: Map<*, *>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // Reads the shared JSON media type; the value itself is not used here
        val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
        // The settings body is serialized from params; keys must match the server's field names.
        collector.emit(
            JsonRequestHelper.toJsonBody(
                Gson(), params, "toJson(...)",
                "https://api.service.example/app/v1/notificationSettings/updateSettings", 12
            )
        )
    }
}
