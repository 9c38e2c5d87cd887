/*
 * Loads the current season for the SelvaNor view model. It publishes a loading event, runs the
 * request flow, sends any upstream failure to SelvaNorSeasonErrorHandler and always lets
 * SelvaNorSeasonLoadingHandler run at the end. Each emitted value goes to LeagueSeasonCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class LeagueSeasonLoader(
    private val viewModel: SelvaNorViewModel,
    private val params: Map<String, Any>
) {
    suspend fun load() {
        // The loading event is set before collection starts, so observers see it ahead of any
        // result or error.
        viewModel._currentSeason.value = Event.LoadingEvent(true)
        // flowOn moves only the flow builder onto the IO dispatcher; catch, onCompletion and
        // collect stay in the caller's context.
        flow { SelvaNorRequestEmitter(this, viewModel, params) }
            .flowOn(Dispatchers.IO)
            .catch(SelvaNorSeasonErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(SelvaNorSeasonLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(LeagueSeasonCollector(viewModel))
    }
}
