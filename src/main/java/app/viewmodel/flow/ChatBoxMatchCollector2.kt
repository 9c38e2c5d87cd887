/*
 * Turns a list of matches into a flow and sends it to one of two view-model streams, chosen by the
 * result type. Each branch marks its stream as loading, emits the list through
 * GameListJsonEmitter, clears loading on completion and hands emitted values to that branch's
 * collector.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class ChatBoxMatchCollector2(
    private val result: MessageStream.Result,
    private val model: ChatBoxViewModel,
    private val matches: ArrayList<*>
) {
    suspend fun invoke() {
        // Only the exact type "schedule" feeds _match; any other value goes to _matchResult.
        if (result.type == "schedule") {
            model._match.value = Event.LoadingEvent(true)
            // This chain has no catch, so an emitter failure runs the completion handler and then
            // reaches the caller.
            flow { GameListJsonEmitter(matches as ArrayList<Any>)(this) }.onCompletion(ChatBoxMatchLoading(model, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(ChatBoxMatchCollector(model))
        } else {
            model._matchResult.value = Event.LoadingEvent(true)
            flow { GameListJsonEmitter(matches as ArrayList<Any>)(this) }.onCompletion(MatchResultLoading(model, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(ChatBoxMatchResultCollector(model) as FlowCollector<Any?>)
        }
    }
}
