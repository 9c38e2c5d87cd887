/*
 * Puts a loading event in the league cup points state, then collects a flow that calls
 * TeamDetailRoutesFlow on the IO dispatcher.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun TeamLeagueCupLoader(viewModel: TeamDetailViewModel, params: Map<String, Any?>) {
    viewModel._leagueCupPoints.value = Event.LoadingEvent(true)
    val mapped =
        flow<String> { TeamDetailRoutesFlow(viewModel, params) }.flowOn(Dispatchers.IO)
    val errors =
        mapped.catch(TeamDetailErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
    val loading =
        errors.onCompletion(TeamCupLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
    // Emitted strings go to TeamCupSuccessCollector.
    loading.collect(TeamCupSuccessCollector(viewModel))
}
