/*
 * Loads team detail into viewModel._teamDetail. It marks the state as loading, then runs
 * TeamDetailRequestFlow2 on the IO dispatcher. Failures, completion and each emitted string go to
 * the handler objects given to catch, onCompletion and collect.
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

suspend fun loadTeamDetail(viewModel: TeamDetailViewModel, params: Map<*, *>) {
    // This is set before collection begins, so the loading state shows while the request is in
    // flight.
    viewModel._teamDetail.value = Event.LoadingEvent(true)
    flow {
        // The cast to Map<String, Any?> is unchecked under erasure, so keys are not verified here.
        TeamDetailRequestFlow2(viewModel, params as Map<String, Any?>)(this)
    }.flowOn(Dispatchers.IO)
        .catch(TeamDetailErrorHandler5(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit).onCompletion(TeamDetailLoadingHandler2(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(TeamDetailSuccessCollector2(viewModel))
}
