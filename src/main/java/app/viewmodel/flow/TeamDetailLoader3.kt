/*
 * Sets the traveller collect state to loading and fetches team detail on the IO dispatcher.
 * Failures, completion and results then go to their handlers, and the team id reaches only the
 * final collector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun loadTeamDetail(model: TeamDetailViewModel, map: Map<String, Any?>, teamId: String) {
    model.travellerCollectFlow.value = Event.LoadingEvent(true)
    // flowOn moves only the fetcher onto IO; catch, onCompletion and the collector run in the
    // caller's context.
    kotlinx.coroutines.flow.flow { TeamDetailFetcher(model, map).invoke(this) }
        .flowOn(Dispatchers.IO)
        .catch(TeamDetailErrorHandler2(model, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
        .onCompletion(TeamDetailShowLoading(model, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
        .collect(TeamFavoriteCollector(map, teamId, model))
}
