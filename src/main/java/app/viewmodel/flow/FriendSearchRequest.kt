/*
 * Serializes the search map to JSON with Gson, posts it to the friend query endpoint and emits the
 * response string into the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

class FriendSearchRequest(private val body: HashMap<*,*>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val json = Gson().toJson(body)
        collector.emit(ApiClient.post(12, "https://gateway.sportsapp.example/chat/friendAdd/queryUser", json))
    }
}
