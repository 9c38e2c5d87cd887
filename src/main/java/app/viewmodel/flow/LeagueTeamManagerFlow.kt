/*
 * Runs a gateway request on the IO dispatcher while driving the view model's loading event. Errors
 * go to LeagueTeamManagerErrorHandler, and loading is hidden when the flow ends. Each emitted
 * value reaches LeagueTeamManagerFavoriteCollector together with the params and team id.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.LeagueTeamManagerFlow(viewModel: LeagueTeamManagerViewModel, params: Map<*, *>, teamId: String) {
    // Show loading before the request starts.
    viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)

    // flowOn moves only the upstream request onto IO, so catch, onCompletion and the collector
    // stay in the caller's context.
    @Suppress("UNCHECKED_CAST") val requestFlow = flow<Any?> { collectGatewayRequest(params as Map<String, Any?>) }.flowOn(Dispatchers.IO)
    val catch = requestFlow
        .catch(LeagueTeamManagerErrorHandler(viewModel, params, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
    // Because this comes after catch, loading is hidden on success, after a handled error and on
    // cancellation.
    val onCompletion = catch
        .onCompletion(LeagueTeamManagerHideLoadingFlow(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)

    onCompletion.collect(LeagueTeamManagerFavoriteCollector(params, teamId, viewModel))
}
