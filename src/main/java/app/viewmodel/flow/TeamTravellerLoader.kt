/*
 * Runs the team-detail JSON request for string params on IO and passes each result to
 * TeamDetailFavoriteCollector together with the key. Loading is first marked on
 * travellerCollectFlow, and errors and completion go to their handlers.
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

class TeamTravellerLoader(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, String>,
    private val key: String
) {
    suspend fun load() {
        viewModel.travellerCollectFlow.value = Event.LoadingEvent(true)
        // TeamDetailJsonFlow is invoked with the flow's own collector, so everything it emits goes
        // downstream to the collector.
        flow { TeamDetailJsonFlow(viewModel, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch(TeamDetailErrorHandler4(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(TeamDetailLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamDetailFavoriteCollector(params, key, viewModel))
    }
}
