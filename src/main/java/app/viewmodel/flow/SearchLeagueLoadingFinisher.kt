package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The end of a league search, after its result or its error: loading is over. */
class SearchLeagueLoadingFinisher(private val viewModel: SearchViewModel) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        // The cause is ignored, so success, failure and cancellation all end with
        // LoadingEvent(false).
        viewModel.searchLeagueList.value = Event.LoadingEvent(false)
    }
}
