/*
 * Runs TeamDataFetch for a request map on the IO dispatcher and feeds the result into
 * TeamDetailViewModel's travellerCancelCollectFlow. Fetch errors go to TravellerCancelError, and
 * emitted strings go to FavoriteAddCollector, which also receives the request map and key.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class TeamTravellerCancelCollector(
    private val model: TeamDetailViewModel,
    private val map: Map<*, *>,
    private val key: String
) {
    suspend fun invoke() {
        // The cancel state goes to loading before the fetch; onCompletion clears it.
        model.travellerCancelCollectFlow.value = Event.LoadingEvent(true)
        // Errors thrown inside FavoriteAddCollector sit below catch, so they reach the caller
        // after onCompletion runs.
        flow { TeamDataFetch(model, map as Map<String, Any?>).emitTo(this) }.flowOn(Dispatchers.IO).catch(TravellerCancelError(model, null) as suspend FlowCollector<String>.(Throwable) -> Unit).onCompletion(TeamCancelLoadingCollector(model, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(FavoriteAddCollector(map as Map<String, Any>, key, model) as FlowCollector<String>)
    }
}
