/*
 * Loads match results for a chat box: marks the view model as loading, produces values from
 * SearchResultFlowProducer on the IO dispatcher, then hands each one on, with error and completion
 * handlers bound to the same view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.ChatBoxMatchLoader2(viewModel: ChatBoxViewModel, matchId: String, sourceId: String) {
    viewModel._matchResult.value = Event.LoadingEvent(true)
    flow {
        SearchResultFlowProducer(matchId, sourceId).produce(this)
    }.flowOn(Dispatchers.IO)
        .catch(MatchResultErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(MatchResultLoadingEnd(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect {
            // A new MatchResultCollector is built for each value, not once for the whole flow.
            MatchResultCollector(viewModel).emit(it)
        }
}
