/*
 * Loads team statistics for the view model. It first posts a loading event to _bbTeamStatistics,
 * then runs a flow whose error, completion and collection handlers all receive that view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class TeamDetailStatisticsLoader(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke() {
        // This is posted before the flow is built, so observers see the loading state while the
        // request runs.
        viewModel._bbTeamStatistics.value = Event.LoadingEvent(true)
        // Only the flow body is moved to IO; the error, completion and collection handlers run in
        // the caller's context.
        flow { TeamDetailLoader2(viewModel, params) }
            .flowOn(Dispatchers.IO)
            .catch(BbTeamStatisticsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(TeamStatisticsLoading(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamStatisticsCollector(viewModel))
    }
}
