/*
 * Fills the view model's _leagueKnockout state. It publishes loading, runs SelvaNorUrlFlow with
 * the request data on the IO dispatcher, and sends its strings to LeagueKnockoutCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.leagueKnockoutLoader(
    viewModel: SelvaNorViewModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    _leagueKnockout.value = Event.LoadingEvent(true)
    // The error and loading handlers are cast to FlowCollector<String> lambdas, and the loading
    // handler runs after success, failure or cancellation.
    SelvaNorUrlFlow(viewModel, data)
        .flowOn(Dispatchers.IO)
        .catch(LeagueKnockoutErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(LeagueKnockoutLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(LeagueKnockoutCollector(viewModel) as FlowCollector<String>)
}
