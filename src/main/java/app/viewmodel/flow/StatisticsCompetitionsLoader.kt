/*
 * Loads the player's statistics competitions by setting a loading state, running a flow on the IO
 * dispatcher, and passing its errors, completion and values to player statistics handlers bound to
 * this view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun PlayerViewModel.statisticsCompetitionsLoader(
    params: Map<String, Any?>
) {
    // This is set before the flow starts, since the cold flow begins only when collected below.
    _statisticsCompetitions.value = Event.LoadingEvent(true)
    // this@statisticsCompetitionsLoader refers to the view model, because inside the flow builder
    // plain this is the collector.
    flow<String> { sendPlayerRequest(this@statisticsCompetitionsLoader, params) }
        .flowOn(Dispatchers.IO)
        .catch(PlayerStatisticsErrorHandler2(this, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(PlayerStatisticsLoadingFinisher(this, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(PlayerStatisticsSuccessCollector(this))
}
