package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.flow

/**
 * Sets the loading state, runs the request on [Dispatchers.IO] and collects the result.
 */
internal suspend fun LeagueTeamManagerViewModel.leagueTeamManagerLoadFlow(params: Map<*, *>?, leagueId: String) {
    // Loading is set before collection so the UI shows it even if the request fails.
    travellerCollectFlow.value = Event.LoadingEvent(true)
    // flowOn moves only the upstream request to IO, and catch handles only upstream errors, and
    // onCompletion clears the loading state however the flow ends.
    @Suppress("UNCHECKED_CAST") flow<Any?> { SportsRequestJsonFlow(params as Map<String, String>)(this) }
        .flowOn(Dispatchers.IO)
        .catch(TravellerCollectErrorCollector(this, params, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(LeagueTeamManagerLoadingHandler(this, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(LeagueTeamManagerFavoriteCollector(params, leagueId, this))
}
