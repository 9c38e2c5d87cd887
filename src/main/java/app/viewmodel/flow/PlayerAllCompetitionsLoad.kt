/*
 * Marks the player's competitions as loading, then runs the request flow on IO and sends its
 * nullable strings to the success collector, with errors and completion going to separate
 * handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

// Flow chain for loading all competitions of a player
suspend fun CoroutineScope.PlayerAllCompetitionsLoad(viewModel: PlayerViewModel, params: Map<String, Any>) {
    // Set before collection starts, so the loading state is posted before any IO work; collect
    // below suspends until the flow finishes.
    viewModel._playerAllCompetitions.value = Event.LoadingEvent(true)
    flow { PlayerAllCompetitionsRequestFlow(params).run(this) }
        .flowOn(Dispatchers.IO)
        .catch(PlayerCompetitionsErrorHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
        .onCompletion(PlayerAllCompetitionsLoadingHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
        .collect(PlayerAllCompetitionsSuccessCollector(viewModel))
}
