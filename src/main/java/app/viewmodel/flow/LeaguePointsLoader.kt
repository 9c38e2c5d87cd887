/*
 * Marks _leaguePoints as loading, then collects a flow whose body LeagueRequestFlow fills on
 * Dispatchers.IO. Upstream failures go to LeaguePointsErrorHandler, LeaguePointsLoadingHandler
 * runs on any completion, and emitted strings reach LeaguePointsSuccessCollector.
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

internal class LeaguePointsLoader(
    private val viewModel: SelvaNorViewModel,
    private val params: Map<String, Any?>,
) {

    suspend fun load() {
        // Set before collection starts, so observers see loading for the whole request.
        viewModel._leaguePoints.value = Event.LoadingEvent(true)

        flow { LeagueRequestFlow(this, viewModel, params) }
            .flowOn(Dispatchers.IO)
            .catch(LeaguePointsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(LeaguePointsLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(LeaguePointsSuccessCollector(viewModel))
    }
}
