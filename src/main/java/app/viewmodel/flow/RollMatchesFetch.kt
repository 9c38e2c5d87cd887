/*
 * Fetches the roll-match list on the calling thread, since the function does not suspend and so
 * blocks that thread during the request.
 */
package app.viewmodel.flow

import android.util.Log
import app.config.ApiEndpoints
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.GlobalBetViewModelFetchRollMatchesFromApiTypeRollsClosure2x1

/**
 * rollMatch listesini POST ile çeker; sonuç yoksa boş liste, hata olursa null döner.
 */
fun RollMatchesFetch(): ArrayList<Any>? {
    return try {
        // Serialized as {"states":"1"} for the POST body.
        val body = hashMapOf("states" to "1")
        val url = "https://gateway.api.example/${ApiEndpoints.selectBySport("app/v1/sports/index/sse/match/rollMatch", "app/v1/bb/sports/index/sse/match/rollMatch")}"
        val json = ApiClient.post(12, url, Gson().toJson(body))
        // Gson returns null for an empty response body, so that case becomes an empty list rather
        // than null.
        Gson().fromJson<ArrayList<Any>>(json, GlobalBetViewModelFetchRollMatchesFromApiTypeRollsClosure2x1().type) ?: ArrayList()
    } catch (e: Exception) {
        Log.w("GlobalBetViewModel", "fetchRollMatchesFromApi: ${e.message}")
        null
    }
}
