/*
 * Posts loading to travellerCancelCollectFlow, runs SportUrlRequestFlow on IO, and hands each
 * emitted string, with params and ballType, to the success collector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

// Flow chain for load
suspend fun CoroutineScope.SelvaNorLoad(viewModel: SelvaNorViewModel, params: Map<String, Any>, ballType: String) {
    viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)
    // ballType is passed only to the collector, not to the request flow. Errors thrown inside the
    // collector bypass catch, which handles only upstream failures.
    flow { SportUrlRequestFlow(viewModel, params).run(this) }
        .flowOn(Dispatchers.IO)
        .catch(SelvaNorCancelErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(SelvaNorCancelLoadingStop(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(FavoriteCancelSuccessCollector(params, ballType, viewModel))
}
