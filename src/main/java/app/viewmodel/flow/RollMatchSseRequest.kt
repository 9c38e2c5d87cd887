/*
 * run is a plain blocking function, not suspend, so the caller chooses its thread. It returns the
 * raw response for the params sent as JSON.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import app.config.ApiEndpoints
import app.network.ApiClient
import java.util.HashMap

class RollMatchSseRequest(
    private val params: HashMap<String, Any>
) {

    fun run(): String {
        // selectBySport picks between the general and the bb roll-match path.
        val uri = "https://api.backend.example/" + ApiEndpoints.selectBySport(
            "app/v1/sports/index/sse/match/rollMatch",
            "app/v1/bb/sports/index/sse/match/rollMatch"
        )
        val body = Gson().toJson(params)
        return ApiClient.sseRequest(uri, body)
    }
}
