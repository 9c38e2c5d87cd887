/*
 * Loads a player's match list. The model's match list is marked as loading, PlayerRequestFlow3
 * runs the request on the IO dispatcher, and handlers update the model on error, on completion and
 * on success.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun PlayerMatchListFlow(
        mModel: PlayerViewModel,
        params: Map<String, Any>
    ) {
        mModel._matchList.value = Event.LoadingEvent(true)
        // Each handler is cast to the function type that its operator expects, so it must
        // implement that type or the cast throws.
        PlayerRequestFlow3(mModel, params).flowOn(Dispatchers.IO)
            .catch(MatchListErrorHandler(mModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(MatchListLoadingHandler(mModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(MatchListSuccessCollector(mModel))
    }
