/*
 * A cold flow that requests the statistics endpoint and emits its response.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.LinkedHashMap

fun norneVioStatisticsFlow(): Flow<String> = flow {
    // Gson serializes an empty map, so the body carries no parameters.
    val body = Gson().toJson(LinkedHashMap<Any, Any?>())
    emit(ApiClient.request("https://gateway.scoreboard.example/app/v2/norneVio/norneVioStatistics", body))
}
