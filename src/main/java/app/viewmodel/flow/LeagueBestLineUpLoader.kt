/*
 * Loads the league best line-up into viewModel._leagueBestLineUp. It first sets a loading event,
 * then runs LeagueBestLineupFlow on the IO dispatcher. Failures, completion and each emitted
 * string go to the handler objects passed to catch, onCompletion and collect.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadLeagueBestLineUp(viewModel: SelvaNorViewModel, params: Map<String, Any?>) {
    // This is set before the flow starts, so observers see the loading state while the request
    // runs.
    viewModel._leagueBestLineUp.value = Event.LoadingEvent(true)
    // flowOn moves only this upstream block to IO; catch, onCompletion and collect still run in
    // the caller's context.
    flow {
        LeagueBestLineupFlow(params)(this)
    }.flowOn(Dispatchers.IO)
        .catch(LeagueBestLineUpErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit).onCompletion(LeagueBestLineUpLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(LeagueBestLineUpSuccessCollector(viewModel))
}
