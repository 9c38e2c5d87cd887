/*
 * Loads the view model's _playerDetail state. It publishes loading, runs PlayerRoutesRequestFlow
 * on the IO dispatcher, and passes its results to PlayerDetailSuccessCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun CoroutineScope.playerDetailLoader(
    viewModel: PlayerViewModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    _playerDetail.value = Event.LoadingEvent(true)
    // On the JVM the cast to MutableMap always succeeds, because both types map to java.util.Map.
    // The call runs only when collection starts, and the completion handler runs after success,
    // failure or cancellation.
    flow<String?> { PlayerRoutesRequestFlow(viewModel, data as MutableMap<String, Any>) }
        .flowOn(Dispatchers.IO)
        .catch(PlayerDetailErrorHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
        .onCompletion(PlayerDetailLoadingHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
        .collect(PlayerDetailSuccessCollector(viewModel) as FlowCollector<String?>)
}
