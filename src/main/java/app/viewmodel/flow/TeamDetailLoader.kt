/*
 * Loads the team player list: a loading event is posted first, then TeamSportRouteFlow runs on the
 * IO dispatcher with error, completion and value handlers bound to TeamDetailViewModel.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun TeamDetailLoader(viewModel: TeamDetailViewModel, params: Map<String, Any>?) {
    viewModel._teamPlayer.value = Event.LoadingEvent(true)
    // orEmpty turns a null params into an empty map, so the flow still runs with no entries.
    TeamSportRouteFlow(viewModel, params.orEmpty() as Map<String, Any?>).create().flowOn(Dispatchers.IO).catch(TeamPlayerErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(TeamPlayerLoadingEnd(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(TeamPlayerCollector(viewModel))
}
