package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

// 热门赛事
suspend fun CoroutineScope.hotMatchesLoader(
    viewModel: LeagueTeamManagerViewModel
) = with(viewModel) {
    // Loading is published first; onStart then runs its own handler when collection begins.
    hotMatchesFlow.value = Event.LoadingEvent(true)
    // The search takes no parameters; its errors are routed to the hot matches error handler.
    leagueLabelSearchFlow()
        .flowOn(Dispatchers.IO)
        .catch(leagueHotMatchesErrorHandler())
        .onStart(leagueHotMatchesLoadingHandler())
        .collect(hotMatchesCollector())
}
