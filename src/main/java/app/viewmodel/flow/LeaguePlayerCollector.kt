/*
 * Loads player statistics for a request map into SelvaNorViewModel's _leaguePlayer stream. It
 * marks loading, runs PlayerStatisticsFetch on the IO dispatcher, sends fetch failures to
 * LeaguePlayerError, runs LeaguePlayerLoadingCollector when the flow ends and passes each emitted
 * string to LeaguePlayerSuccessCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class LeaguePlayerCollector(
    private val model: SelvaNorViewModel,
    private val map: Map<*, *>
) {
    suspend fun invoke() {
        model._leaguePlayer.value = Event.LoadingEvent(true)
        // Loading is set before the flow starts, so observers see it for the whole fetch.
        flow { PlayerStatisticsFetch(map as Map<String, Any?>).emitTo(this) }.flowOn(Dispatchers.IO).catch(LeaguePlayerError(model, null) as suspend FlowCollector<String>.(Throwable) -> Unit).onCompletion(LeaguePlayerLoadingCollector(model, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(LeaguePlayerSuccessCollector(model))
    }
}
