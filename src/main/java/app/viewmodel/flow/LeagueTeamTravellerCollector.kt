/*
 * Runs one traveller collect request for the league team model. It flags loading, runs the
 * upstream work on IO, sends errors and completion to handlers bound to the model, and passes
 * results to a favorite collector tagged with the request id.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch

class LeagueTeamTravellerCollector(
    private val model: LeagueTeamManagerViewModel,
    private val params: Map<String, Any>,
    private val requestId: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Set before collection starts, so the loading state shows even if the flow fails at once.
        model.travellerCollectFlow.value = Event.LoadingEvent(true)
        flow<Any?> { SportUrlEmitter(params) }
            .flowOn(Dispatchers.IO)
            .catch(TravellerCollectErrorWithBizIdHandler(model, params, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(TravellerCollectLoadingHandler(model, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(LeagueTeamFavoriteCollector(params, requestId, model))
    }
}
