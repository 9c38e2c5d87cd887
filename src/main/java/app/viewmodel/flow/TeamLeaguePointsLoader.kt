/*
 * Loads league points for team detail. It marks them as loading and takes its upstream flow from
 * the view model's TeamDetailUrlFlow. Upstream errors go to TeamDetailPointsErrorHandler,
 * TeamDetailLeaguePointsLoadingStop ends loading, and results go to
 * TeamDetailLeaguePointsCollector.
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

class TeamLeaguePointsLoader(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, Any>
) {
    suspend fun load() {
        viewModel._leaguePoints.value = Event.LoadingEvent(true)
        // catch only handles exceptions from upstream. An exception thrown inside the collector
        // skips it, but onCompletion still sees it.
        viewModel.TeamDetailUrlFlow(params)
            .flowOn(Dispatchers.IO)
            .catch(TeamDetailPointsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(TeamDetailLeaguePointsLoadingStop(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamDetailLeaguePointsCollector(viewModel))
    }
}
