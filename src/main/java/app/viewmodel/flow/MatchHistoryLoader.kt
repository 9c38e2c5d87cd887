/*
 * Loads the view model's _matchHistory state. It publishes loading, runs SportRoutesRequestFlow on
 * the IO dispatcher, and collects with MatchHistorySuccessCollector.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onCompletion

// 战绩
suspend fun CoroutineScope.matchHistoryLoader(
    viewModel: MatchDetailsViewModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    // Loading is published first; onCompletion then runs its own handler when collection ends.
    _matchHistory.value = Event.LoadingEvent(true)
    // The outer flow builder calls SportRoutesRequestFlow(viewModel, data) only when collection
    // starts, on the IO dispatcher that flowOn sets.
    flow { SportRoutesRequestFlow(viewModel, data) }
        .flowOn(Dispatchers.IO)
        .catch(MatchHistoryErrorHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
        .onCompletion { (MatchHistoryLoadingHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)(this, it) }
        .collect(MatchHistorySuccessCollector(viewModel))
}
