package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

// 战绩
suspend fun CoroutineScope.matchHistoryLoader(
    viewModel: MatchDetailsViewModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    // Loading is published first; onStart then runs its own handler when collection begins.
    _matchHistory.value = Event.LoadingEvent(true)
    // catch sits above collect, so exceptions from the success collector are not handled by it.
    sportRoutesRequestFlow(data)
        .flowOn(Dispatchers.IO)
        .catch(matchHistoryErrorHandler())
        .onStart(matchHistoryLoadingHandler())
        .collect(matchHistorySuccessCollector())
}
