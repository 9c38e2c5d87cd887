package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun loadSelvaNor(model: SelvaNorViewModel, map: Map<String, Any>) {
    // Loading is set before the flow starts, and onStart runs the show-loading step again.
    model._leagueTeam.value = Event.LoadingEvent(true)
    // Fetching runs on the IO dispatcher; catch handles only upstream failures, not errors thrown
    // by the collector.
    kotlinx.coroutines.flow.flow { TeamStatisticsFetcher(map) }
        .flowOn(Dispatchers.IO)
        .catch { cause -> SelvaNorErrorHandler(model)(cause) }
        .onStart { SelvaNorShowLoading(model)() }
        .collect(SelvaNorSuccessCollector(model))
}
