/*
 * Loads all competitions for a team into the detail view model. It publishes a loading event, runs
 * TeamDetailRequestFlow on the IO dispatcher, and sends errors, completion and each emitted string
 * to the TeamCompetitions collectors.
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

class TeamCompetitionsLoader(private val viewModel: TeamDetailViewModel, private val params: Map<*, *>) {
    suspend operator fun invoke() {
        viewModel._teamAllCompetitions.value = Event.LoadingEvent(true)
        // The request flow receives the view model as well as the params, because the request
        // reads its route from the view model.
        flow { TeamDetailRequestFlow(viewModel, params as Map<String, Any>).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(TeamCompetitionsErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(TeamCompetitionsLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamCompetitionsSuccessCollector(viewModel) as FlowCollector<String>)
    }
}
