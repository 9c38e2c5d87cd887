package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class LeagueTeamTravellerCollector(
    private val model: LeagueTeamManagerViewModel,
    private val params: Map<String, Any>,
    private val requestId: String
) {
    // Sets loading before the request; onCompletion resets it whether the request succeeds, fails
    // or is cancelled.
    suspend fun invoke(scope: CoroutineScope) {
        model.travellerCollectFlow.value = Event.LoadingEvent(true)
        flow { SportUrlEmitter(params).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { TravellerCollectErrorWithBizIdHandler(model, params).invoke(it) }
            .onCompletion { TravellerCollectLoadingHandler(model).invoke(it) }
            .collect { LeagueTeamFavoriteCollector(params, requestId, model).invoke(it) }
    }
}
