package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.q_2

suspend fun SearchLeagueLoadFlow(
    viewModel: SearchViewModel,
    params: Map<String?, String?>
) {
    // The loading state is published before the request, and the finisher wrapper ends it later.
    viewModel.searchLeagueList.value = Event.LoadingEvent(true)

    // The search request runs on the flowOn dispatcher, while collection stays in the caller's
    // context.
    o_2(
        q_2(
            flow(SearchLeagueFlow(params)).flowOn(d3.F_2.b),
            SearchLeagueErrorHandler(viewModel)
        ),
        SearchLeagueLoadingFinisher(viewModel)
    )
        .collect(SearchLeagueCollector(viewModel))
}
