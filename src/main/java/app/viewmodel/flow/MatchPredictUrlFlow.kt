/*
 * Emits one GET response for a match prediction, fetched each time the flow is collected, with
 * matchId placed into the query as given.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**API說明：賽事預測
matchId 賽事ID
 */
fun MatchPredictUrlFlow(matchId: String) : Flow<String> = flow {

    emit(
        ApiClient.get(
            "https://match-api.example/match/predict?matchId=$matchId",
        )
    )
}
