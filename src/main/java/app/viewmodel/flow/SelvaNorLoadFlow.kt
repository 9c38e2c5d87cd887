package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.flow

/**
 * Sets the loading state, runs the request on [Dispatchers.IO] and collects the result.
 */
internal suspend fun SelvaNorViewModel.selvaNorLoadFlow(params: Map<*, *>?, leagueId: String) {
    // Loading is set first so it stays visible while the request runs.
    travellerCollectFlow.value = Event.LoadingEvent(true)
    // Errors reach catch only from upstream, and onCompletion clears the loading state however the flow ends.
    flow { SelvaNorJsonFlow(this@selvaNorLoadFlow, params as Map<String, String>)(this) }
        .flowOn(Dispatchers.IO)
        .catch(SelvaNorErrorHandler3(this, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(SelvaNorLoadingHandler(this, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(SelvaNorFavoriteCollector2(params, leagueId, this) as FlowCollector<String>)
}
