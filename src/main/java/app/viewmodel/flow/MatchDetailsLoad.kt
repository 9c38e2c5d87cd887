/*
 * Shows loading, runs the match-details request on IO, and sends failures and completion to
 * handlers and each emitted string to the events collector.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun CoroutineScope.MatchDetailsLoad(
    viewModel: MatchDetailsViewModel,
    betSlipExtraMap: Map<String, Any>
) {
    viewModel._events.value = Event.LoadingEvent(true)
    // Only the flow builder runs on IO. The catch handler sees upstream errors only. Because
    // onCompletion comes after catch, it gets a null cause once catch handles an error, unless the
    // handler rethrows.
    flow { MatchDetailsRequestFlow2(viewModel, betSlipExtraMap).run(this) }
        .flowOn(Dispatchers.IO)
        .catch(MatchDetailsErrorHandler2(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(MatchDetailsLoadingStop(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(MatchDetailsEventsCollector(viewModel))
}
