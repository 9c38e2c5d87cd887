package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.MatchDetailsLoad(
    viewModel: MatchDetailsViewModel,
    betSlipExtraMap: Map<String?, Any?>
) {
    // onCompletion stops loading whether the request succeeds, fails or is cancelled.
    viewModel._events.value = Event.LoadingEvent(true)
    // Only the request runs on IO; errors are handled upstream of collect, so the collector sees
    // only successful results.
    flow { emit(MatchDetailsRequestFlow2(viewModel, betSlipExtraMap)) }
        .flowOn(Dispatchers.IO)
        .catch(MatchDetailsErrorHandler2(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(MatchDetailsLoadingStop(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(MatchDetailsEventsCollector(viewModel))
}
