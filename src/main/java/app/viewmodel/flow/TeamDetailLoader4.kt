/*
 * Marks travellerCancelCollectFlow as loading, then runs TeamDetailUrlFlow2 on Dispatchers.IO and
 * hands each value to TravellerCancelCollector together with the params and team id.
 * TeamDetailErrorHandler3 takes upstream errors, and TeamDetailTravellerHideLoadingFlow runs on
 * completion, whether the flow succeeds or fails. The loading event is set before the flow starts,
 * so it comes before any hide call.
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

class TeamDetailLoader4(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, String>,
    private val teamId: String,
) {
    suspend operator fun invoke() {
        viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)
        flow { TeamDetailUrlFlow2(viewModel, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch(TeamDetailErrorHandler3(viewModel, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
            .onCompletion(TeamDetailTravellerHideLoadingFlow(viewModel, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
            .collect(TravellerCancelCollector(params, teamId, viewModel))
    }
}
