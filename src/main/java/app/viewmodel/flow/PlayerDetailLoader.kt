package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.playerDetailLoader(
    viewModel: PlayerViewModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    // Loading is published first; onStart then runs its own handler when collection begins.
    _playerDetail.value = Event.LoadingEvent(true)
    // The request runs on IO; errors from it go to the detail error handler, not to collect.
    playerRoutesRequestFlow(data)
        .flowOn(Dispatchers.IO)
        .catch(playerDetailErrorHandler())
        .onStart(playerDetailLoadingHandler())
        .collect(playerDetailSuccessCollector())
}
