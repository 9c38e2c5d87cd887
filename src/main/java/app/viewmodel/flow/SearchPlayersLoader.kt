/*
 * Sets the player search state to loading, then runs the player search flow and passes its errors,
 * completion and values to handler objects bound to the view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads players for search.
 */
class SearchPlayersLoader(
    private val viewModel: SearchViewModel,
    private val params: Map<String, Any?>
) {
    suspend fun load() {
        // Set loading state
        viewModel.searchPlayerList.value = Event.LoadingEvent(true)

        // flowOn moves only the search upstream to IO, catch sees only upstream errors, and load
        // suspends until collection ends.
        searchPlayerFlow(params)
            .flowOn(Dispatchers.IO)
            .catch(SearchPlayerErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(SearchPlayerLoader(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(SearchPlayerCollector(viewModel))
    }
}
