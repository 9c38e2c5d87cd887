/*
 * Posts the request map as JSON to the league team-statistics endpoint and emits the raw response
 * string, possibly null, to the collector.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class TeamStatisticsFetcher(
    private val map: Map<*, *>
) {
    suspend fun invoke(collector: FlowCollector<String?>) {
        val jsonStr = JsonRequestHelper.postJson(
            Gson(), map, "toJson(...)",
            "https://gateway.service.example/app/v1/bb/sports/league/teamStatistics", 12
        )
        collector.emit(jsonStr)
    }
}
