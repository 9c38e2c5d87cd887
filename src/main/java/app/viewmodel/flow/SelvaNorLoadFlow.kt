package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Sets the loading state, runs the request on [Dispatchers.IO] and collects the result.
 */
internal suspend fun SelvaNorViewModel.selvaNorLoadFlow(params: Map<*, *>?, leagueId: String) {
    // Loading is set first so it stays visible while the request runs.
    travellerCollectFlow.value = Event.LoadingEvent(isLoading = true)
    // Errors reach catch only from upstream, and onEach runs only for successful emissions.
    SelvaNorJsonFlow(params = params)
        .flowOn(Dispatchers.IO)
        .catch { SelvaNorErrorHandler() }
        .onEach { SelvaNorLoadingHandler() }
        .collect(SelvaNorFavoriteCollector(params = params, leagueId = leagueId))
}
