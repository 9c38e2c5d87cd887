/*
 * Builds a cold flow that emits one league label search response.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**API說明：聯賽篩選
 */
fun leagueLabelSearchFlow() : Flow<String> = flow {
    // The request runs on each collection; selectBySport chooses between the two paths, and the
    // body is empty.
    emit(
        ApiClient.request(
            requestCode = 12,
            url = "https://gateway.example/" + ApiEndpoints.selectBySport("app/v1/sports/league/labelSearch", "app/v1/bb/sports/league/labelSearch"),
            body = "",
        )
    )
}
