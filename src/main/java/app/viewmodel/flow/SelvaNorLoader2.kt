/*
 * Marks the league team state as loading, then runs the statistics fetcher on the IO dispatcher.
 * Failures go to the error handler, completion goes to the loading handler, and values go to the
 * success collector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun loadSelvaNor(model: SelvaNorViewModel, map: Map<String, Any>) {
    // Loading is set before the flow starts, and onCompletion clears it.
    model._leagueTeam.value = Event.LoadingEvent(true)
    kotlinx.coroutines.flow.flow { TeamStatisticsFetcher(map).invoke(this) }
        .flowOn(Dispatchers.IO)
        .catch(SelvaNorErrorHandler(model, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
        .onCompletion(SelvaNorShowLoading(model, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
        .collect(SelvaNorSuccessCollector(model))
}
