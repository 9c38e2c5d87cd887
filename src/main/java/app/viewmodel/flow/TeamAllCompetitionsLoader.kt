/*
 * Loads all competitions for a team: posts a loading event, runs the team detail request on
 * Dispatchers.IO, and passes errors, completion and each result string to handlers bound to the
 * same view model.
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

class TeamAllCompetitionsLoader(private val viewModel: TeamDetailViewModel, private val params: Map<*, *>) {
    suspend operator fun invoke() {
        viewModel._teamAllCompetitionsTj.value = Event.LoadingEvent(true)
        // Unlike the parameterless requests, this request receives the view model as well as the
        // params.
        val teamDetailRequest = TeamDetailRequest(viewModel, params)
        // catch handles only upstream failures, while onCompletion runs whether the flow succeeds,
        // fails or is cancelled.
        flow { teamDetailRequest(this) }
            .flowOn(Dispatchers.IO)
            .catch(TeamDetailCancellableErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(TeamDetailHideLoadingFlow(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamDetailSuccessCollector(viewModel))
    }
}
