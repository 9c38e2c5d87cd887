package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Listens to the home live-match stream that [LiveStreamManager] opens: callbacks of an older
 * stream are ignored; each event's matches go to the view model on the main thread; a failure
 * schedules the reconnect check.
 */
class SseEventListener : EventSourceListener() {

    override fun onOpen(eventSource: EventSource, response: Response) {
        // A stream replaced by a newer one can still call back; this identity check keeps it from
        // overwriting the current state.
        if (eventSource !== LiveStreamManager.eventSource) return
        LiveStreamManager.state = ConnectionState.CONNECTED
        LiveStreamManager.lastUpdateTime = System.currentTimeMillis()
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        if (eventSource !== LiveStreamManager.eventSource) return
        // Set before parsing, so any event counts as a sign of life, even one whose payload is
        // unusable.
        LiveStreamManager.lastUpdateTime = System.currentTimeMillis()
        // A payload that does not parse, or holds no matches, leaves the shown matches as they are.
        val matches = runCatching { LiveStreamManager.parseMatches(data) }.getOrNull()
        if (matches.isNullOrEmpty()) return
        // The updater runs on Main because it hands the matches to the view model.
        @Suppress("UNCHECKED_CAST")
        LiveStreamManager.scope.launch(
            Dispatchers.Main,
            block = SseMatchInfoUpdater(matches, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onClosed(eventSource: EventSource) {
        if (eventSource !== LiveStreamManager.eventSource) return
        // A clean close only records the state; only onFailure schedules the reconnect check.
        LiveStreamManager.state = ConnectionState.CLOSE
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        if (eventSource !== LiveStreamManager.eventSource) return
        LiveStreamManager.state = ConnectionState.FAILURE
        // The check runs in the manager's scope, not on the stream's callback thread.
        LiveStreamManager.lastErrorTime.set(System.currentTimeMillis())
        LiveStreamManager.scope.launch { reconnectCheckTask() }
    }
}
