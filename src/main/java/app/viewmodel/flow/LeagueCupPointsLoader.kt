/*
 * Loads league cup points by setting a loading state, running the request on the IO dispatcher,
 * and passing errors, completion and results to handlers bound to this view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun SelvaNorViewModel.leagueCupPointsLoader(
    params: Map<String, Any?>
) {
    // This is set before collection starts, so observers see the loading state while the request
    // runs.
    _leagueCupPoints.value = Event.LoadingEvent(true)
    // flowOn moves only the upstream request to IO; the catch, onCompletion and collect stages run
    // in the caller's context.
    selvaNorRequestFlow(params)
        .flowOn(Dispatchers.IO)
        .catch(SelvaNorCupPointsErrorHandler(this, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(SelvaNorCupPointsLoadingFinisher(this, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(SelvaNorCupPointsSuccessCollector(this))
}
