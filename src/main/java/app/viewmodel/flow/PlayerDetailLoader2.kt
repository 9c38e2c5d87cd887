/*
 * Loads the player detail tab: a loading event is posted first, then PlayerRequestFlow's flow runs
 * on the IO dispatcher with error, completion and value handlers bound to PlayerViewModel.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun PlayerDetailLoader2(viewModel: PlayerViewModel, params: Map<String, Any>?) {
    viewModel._playerDetailTab.value = Event.LoadingEvent(true)
    // Because catch precedes onCompletion, an error the catch handler absorbs reaches onCompletion
    // as a normal finish.
    PlayerRequestFlow(viewModel, params as Map<String, Any?>).create().flowOn(Dispatchers.IO).catch(PlayerDetailTabErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(PlayerDetailTabLoader(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(PlayerDetailTabCollector(viewModel))
}
