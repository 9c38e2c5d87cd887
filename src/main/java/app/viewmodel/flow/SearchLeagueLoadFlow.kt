/*
 * Loads league search results into the search view model: it runs the request on IO and sends
 * errors, completion and each result to their own handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun SearchLeagueLoadFlow(
    viewModel: SearchViewModel,
    params: Map<String, Any>
) {
    // Loading is set before collection starts, so observers see it even if the request fails at
    // once.
    viewModel.searchLeagueList.value = Event.LoadingEvent(true)

    searchLeagueFlow(params).flowOn(Dispatchers.IO)
        .catch(SearchLeagueErrorHandler(viewModel))
        .onCompletion(SearchLeagueLoadingFinisher(viewModel))
        .collect(SearchLeagueCollector(viewModel))
}
