package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.leagueKnockoutLoader(
    viewModel: SelvaNorViewModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    // Loading is published first; onStart then runs its own handler when collection begins.
    _leagueKnockout.value = Event.LoadingEvent(true)
    // The request runs on IO; errors from it go to the knockout error handler, not to collect.
    selvaNorUrlFlow(data)
        .flowOn(Dispatchers.IO)
        .catch(leagueKnockoutErrorHandler())
        .onStart(leagueKnockoutLoadingHandler())
        .collect(leagueKnockoutCollector())
}
