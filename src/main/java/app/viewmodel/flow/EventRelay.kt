/*
 * Keeps an unbounded pending channel and a read-only view of a shared flow, closes the channel
 * when the scope's job ends, and starts MatchDetailSseCollector on the default dispatcher.
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Relay for event handling with SharedFlow support.
 * Manages pending events and shared flow events.
 */
class EventRelay(scope: CoroutineScope) {

    val pendingEvents = Channel<Any>(Channel.UNLIMITED)
    /**
     * Without replay, values emitted while no one is subscribed are lost.
     */
    val sharedEvents = MutableSharedFlow<Any>()
    val events = sharedEvents.asSharedFlow()

    init {
        scope.coroutineContext[kotlinx.coroutines.Job]?.invokeOnCompletion {
            pendingEvents.close()
        }

        scope.launch(Dispatchers.Default) {
            MatchDetailSseCollector(this@EventRelay)
        }
    }
}
