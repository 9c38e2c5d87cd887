/*
 * Loads league player goals: a loading event is posted first, then PlayerGoalsFlow runs on the IO
 * dispatcher with error, completion and value handlers bound to SelvaNorViewModel.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun SelvaNorLoader(viewModel: SelvaNorViewModel, params: Map<String, Any>?) {
    viewModel._leaguePlayerGoals.value = Event.LoadingEvent(true)
    // flowOn affects only PlayerGoalsFlow; the three handlers run on the caller's dispatcher,
    // after catch has seen any upstream error.
    PlayerGoalsFlow(params as Map<String, Any?>).create().flowOn(Dispatchers.IO).catch(LeaguePlayerGoalsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(LeaguePlayerGoalsLoader(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(LeaguePlayerGoalsCollector(viewModel))
}
