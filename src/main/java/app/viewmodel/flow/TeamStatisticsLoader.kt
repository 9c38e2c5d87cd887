/*
 * Loads team statistics for teamId: _teamCount becomes loading only if teamStatisticsRequestGate
 * admits the team. Then it collects a flow filled by SportRequestFlow on Dispatchers.IO. Upstream
 * failures go to TeamCountErrorHandler, TeamCountLoadingHandler runs however the flow ends, and
 * emitted strings reach TeamCountSuccessCollector, each given teamId.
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

internal class TeamStatisticsLoader(
    private val teamViewModel: TeamDetailViewModel,
    private val teamId: Int,
    private val params: Map<String, Any?>,
) {

    suspend fun load() {
        // Only switch _teamCount to loading when the gate admits this team.
        if (teamViewModel.teamStatisticsRequestGate.tryAcquire(teamId)) {
            teamViewModel._teamCount.value = Event.LoadingEvent(true)
        }

        // The request runs even when the gate refused the team and no loading was shown. catch
        // sees only upstream failures, so an exception thrown by TeamCountSuccessCollector skips
        // TeamCountErrorHandler.
        flow { SportRequestFlow(this, teamViewModel, params) }
            .flowOn(Dispatchers.IO)
            .catch(TeamCountErrorHandler(teamViewModel, teamId, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(TeamCountLoadingHandler(teamViewModel, teamId, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamCountSuccessCollector(teamViewModel, teamId))
    }
}
