/*
 * Runs one traveller collect request for the SelvaNor model. It flags loading, runs the upstream
 * work on IO, sends errors and completion to handlers bound to the model, and passes results to a
 * favorite collector tagged with the request id.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch

class SelvaNorTravellerCollector(
    private val model: SelvaNorViewModel,
    private val params: Map<String, Any>,
    private val requestId: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Set before the flow starts; the completion handler runs after the flow ends normally or
        // after its error has been handled.
        model.travellerCollectFlow.value = Event.LoadingEvent(true)
        flow { LeagueUrlEmitter(model, params) }
            .flowOn(Dispatchers.IO)
            .catch(TravellerCollectErrorHandler3(model, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(SelvaNorLoadingFinisher(model, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(SelvaNorFavoriteCollector3(params, requestId, model) as FlowCollector<String>)
    }
}
