/*
 * Fetches data for a key through LineupSearchFetch on the IO dispatcher and feeds it into the chat
 * box view model's _team stream. Fetch errors go to TeamError, ChatBoxTeamLoadingCollector runs
 * when the flow ends, and emitted values go to ChatBoxTeamSuccessCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class ChatBoxTeamCollector(
    private val model: ChatBoxViewModel,
    private val key: String
) {
    /**
     * flowOn moves only the fetch to IO, so the error, completion and success handlers run in the
     * caller's context.
     */
    suspend fun invoke() {
        model._team.value = Event.LoadingEvent(true)
        // catch covers only fetch failures, not the success collector.
        flow { LineupSearchFetch(key).emitTo(this) }.flowOn(Dispatchers.IO).catch(TeamError(model, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit).onCompletion(ChatBoxTeamLoadingCollector(model, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(ChatBoxTeamSuccessCollector(model) as FlowCollector<Any?>)
    }
}
