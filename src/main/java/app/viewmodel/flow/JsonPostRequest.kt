/*
 * Serializes a map to JSON with Gson, posts it to a gateway path and returns the response directly
 * instead of emitting it.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson

class JsonPostRequest(private val path: String, private val body: Map<*, *>) {
    suspend operator fun invoke(): String {
        val url = "https://gateway.sportsapp.example/$path"
        val json = Gson().toJson(body)
        return ApiClient.post(12, url, json)
    }
}
