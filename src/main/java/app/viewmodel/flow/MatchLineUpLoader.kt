/*
 * Loads a match's team lineup into the details view model. It publishes a loading event, runs
 * LineupRequestFlow on the IO dispatcher, and routes errors, completion and each emitted string to
 * the matching MatchLineUp collectors.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class MatchLineUpLoader(private val viewModel: MatchDetailsViewModel, private val params: Map<String, Any>) {
    suspend operator fun invoke() {
        viewModel._teamLineUp.value = Event.LoadingEvent(true)
        // flowOn moves only this upstream request to IO, while the catch, completion and success
        // collectors run in the caller's context.
        flow { LineupRequestFlow(params).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(MatchLineUpErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(MatchLineUpLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(MatchLineUpSuccessCollector(viewModel))
    }
}
