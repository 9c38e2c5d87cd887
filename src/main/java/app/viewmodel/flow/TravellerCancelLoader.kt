/*
 * Cancels a favourite for LeagueTeamManagerViewModel. invoke marks travellerCancelCollectFlow as
 * loading, then sends params with JsonPostRequest on the IO dispatcher to the cancel-favorite URL
 * for the current sport's ball type. Errors go to LeagueTeamManagerCancelErrorWithBizId, the end
 * of the flow to LeagueTeamManagerCancelLoadingStop, and the result to
 * LeagueTeamManagerFavoriteCollector3.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import app.config.ApiEndpoints
import app.network.AppConfig
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class TravellerCancelLoader(
    private val viewModel: LeagueTeamManagerViewModel,
    private val params: Map<String, Any?>,
    private val leagueId: String
) {
    suspend operator fun invoke() {
        viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)

        // The URL is resolved inside the flow block, so it uses AppConfig.currentSportType as it
        // stands when collection starts. The same params also go to the error handler and, with
        // leagueId, to the collector.
        flow<Any?> { emit(JsonPostRequest(ApiEndpoints.getMatchCancelFavoriteUrl(AppConfig.currentSportType.ballType), params)()) }
            .flowOn(Dispatchers.IO)
            .catch(LeagueTeamManagerCancelErrorWithBizId(viewModel, params, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(LeagueTeamManagerCancelLoadingStop(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(LeagueTeamManagerFavoriteCollector3(params, leagueId, viewModel) as FlowCollector<Any?>)
    }
}
