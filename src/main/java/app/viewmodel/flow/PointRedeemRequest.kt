package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import app.util2.JsonRequestHelper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType

class PointRedeemRequest(private val params: Map<*, *>) {
    /**
     * Builds the redeem request body from params; an empty map still yields a request, with an
     * empty body.
     */
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // Reads the shared JSON media type; the value itself is not used here
        val mediaType: MediaType = ApiClient.MEDIA_TYPE
        collector.emit(
            JsonRequestHelper.toJsonBody(Gson(), params, "toJson(...)", "https://api.service.example/app/pointRedeem/redeem", 12)
        )
    }
}
