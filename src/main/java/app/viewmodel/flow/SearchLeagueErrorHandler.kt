package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/** A failed league search: its message (the text "null" when it has none) goes to the league results as an error event. */
class SearchLeagueErrorHandler(private val viewModel: SearchViewModel) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        // The collector is not used. The error replaces whatever the league results state held.
        viewModel.searchLeagueList.value = Event.ErrorEvent(error.message.toString())
    }
}
