/*
 * Loads league teams: sets the view model's leagueTeamsFlow to a loading event, emits from
 * LeagueTeamsRequestEmitter on the IO dispatcher and feeds one LeagueTeamsCollector, with handlers
 * bound to the same view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.LeagueTeamsLoader(viewModel: LeagueTeamManagerViewModel, params: Map<String, Any?>) {
    // Set before collection starts, so the loading event precedes any error or result.
    viewModel.leagueTeamsFlow.value = Event.LoadingEvent(true)
    flow<Any?> {
        LeagueTeamsRequestEmitter(params).emit(this)
    }.flowOn(Dispatchers.IO)
        .catch(LeagueTeamsErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(
            LeagueTeamsLoadingEnd(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit
        )
        .collect(LeagueTeamsCollector(viewModel))
}
