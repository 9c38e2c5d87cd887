/*
 * Marks the match history as loading, then runs a flow on the IO dispatcher and passes its errors,
 * completion and values to match details handlers bound to the given view model.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun matchDetailsHistoryFetch(
    viewModel: MatchDetailsViewModel,
    params: Map<String, Any>
) {
    // This is set first, so observers see loading before any handler updates the state.
    viewModel._matchHistory.value = Event.LoadingEvent(true)
    // Because flows are cold, this block runs only when collect is called at the end of the chain.
    flow { NewsListEmitter(params) }
        .flowOn(Dispatchers.IO)
        .catch(MatchDetailsNewsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(MatchDetailsNewsLoadingFinisher(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(MatchDetailsNewsSuccessCollector(viewModel))
}
