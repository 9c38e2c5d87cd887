package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class SelvaNorTravellerCollector(
    private val model: SelvaNorViewModel,
    private val params: Map<String, Any>,
    private val requestId: String
) {
    // Sets loading first; onCompletion clears it after success, error or cancellation.
    suspend fun invoke(scope: CoroutineScope) {
        model.travellerCollectFlow.value = Event.LoadingEvent(true)
        flow { LeagueUrlEmitter(model, params).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { TravellerCollectErrorHandler3(model).invoke(it) }
            .onCompletion { SelvaNorLoadingFinisher(model).invoke(it) }
            .collect { SelvaNorFavoriteCollector3(params, requestId, model).invoke(it) }
    }
}
