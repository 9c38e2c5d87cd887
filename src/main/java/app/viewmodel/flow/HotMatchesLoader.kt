/*
 * Fills the view model's hotMatchesFlow by running leagueLabelSearchFlow on the IO dispatcher and
 * passing its results to HotMatchesCollector, with separate handlers for errors and for
 * completion.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

// 热门赛事
suspend fun CoroutineScope.hotMatchesLoader(
    viewModel: LeagueTeamManagerViewModel
) = with(viewModel) {
    // Loading is published first; the completion handler ends it however the request ends.
    hotMatchesFlow.value = Event.LoadingEvent(true)
    // The handler objects are cast to the lambda types that catch and onCompletion take. Because
    // catch comes first, an upstream error it absorbs reaches onCompletion as a normal completion.
    leagueLabelSearchFlow()
        .flowOn(Dispatchers.IO)
        .catch(LeagueHotMatchesErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(LeagueHotMatchesLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(HotMatchesCollector(viewModel))
}
