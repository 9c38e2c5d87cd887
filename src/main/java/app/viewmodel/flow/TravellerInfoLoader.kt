/*
 * Loads traveller info into the view model. It publishes loading on the flow that
 * getTravellerInfoFlow returns, runs the TravellerRequestFlow2 block on the IO dispatcher, and
 * collects with TravellerInfoSuccessCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

// 临时游客信息加载
suspend fun CoroutineScope.travellerInfoLoader(
    viewModel: MainModel,
    data: Map<String, @JvmSuppressWildcards Any>
) = with(viewModel) {
    // Loading is set before collecting, so the UI shows it until the completion handler clears it.
    getTravellerInfoFlow().value = Event.LoadingEvent(true)
    // The value TravellerRequestFlow2(data) yields becomes the flow body: it is built now but runs
    // only on collection. The handlers are cast to FlowCollector<String> lambdas.
    flow(TravellerRequestFlow2(data))
        .flowOn(Dispatchers.IO)
        .catch(TravellerInfoErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(TravellerInfoLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(TravellerInfoSuccessCollector(viewModel))
}
