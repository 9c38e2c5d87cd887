/*
 * Loads traveller info for the first-launch view model. It marks travellerInfoFlow as loading,
 * runs TravellerRequestFlow2 with the parameters on IO, and sends errors to
 * FirstLaunchTravellerInfoErrorHandler and results to TravellerInfoCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun TravellerInfoLoadFlow(
    viewModel: FirstLaunchViewModel,
    params: Map<String, String>
) {
    viewModel.travellerInfoFlow.value = Event.LoadingEvent(true)

    flow(TravellerRequestFlow2(params)).flowOn(Dispatchers.IO)
        .catch(FirstLaunchTravellerInfoErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion { viewModel.travellerInfoFlow.value = Event.LoadingEvent(false) }
        .collect(TravellerInfoCollector(viewModel))
}
