/*
 * Requests the country region list from the gateway, with ApiEndpoints.selectBySport choosing the
 * plain or bb path, and emits the response body unchanged.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

suspend fun CountryRegionListFlow(collector: FlowCollector<String>) {
    val endpoint =
        ApiEndpoints.selectBySport(
            "app/v1/sports/country/countryRegionList",
            "app/v1/bb/sports/country/countryRegionList"
        )
    val url = "https://gateway.scoreboard.example/" + endpoint
    // The body is an empty string because this request carries no parameters.
    val responseBody = ApiClient.request(12, url, "")
    collector.emit(responseBody)
}
