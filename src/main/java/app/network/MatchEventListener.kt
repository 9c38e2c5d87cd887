/*
 * Receives callbacks for the stream started by EventSourceHolder.connect and turns them into
 * holder status changes, reconnect scheduling and queued events on the owning view model. Each
 * callback first compares its source with the holder's current one, so a replaced or disconnected
 * stream changes nothing.
 */
package app.network

import app.debugtools.SseLogger
import com.google.gson.Gson
import com.tt.tosport.response.MatchDetailSse
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.net.UnknownHostException

class MatchEventListener(
    val matchId: String?
) : EventSourceListener() {

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        if (eventSource != EventSourceHolder.eventSource) return
        if (SseLogger.isEnabled()) {
            SseLogger.log(matchId, "CLOSED", "netStatus=${EventSourceHolder.status}")
        }
        // A stream ended by the server counts as a failure and is retried after 5 s. The exception
        // is when the holder closed it on purpose or because the network was lost.
        if (EventSourceHolder.status != ConnectionState.CLOSE &&
            EventSourceHolder.status != ConnectionState.NO_NETWORK
        ) {
            EventSourceHolder.status = ConnectionState.FAILURE
            EventSourceHolder.scheduleReconnect(5_000L, "closed")
        }
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        if (eventSource != EventSourceHolder.eventSource) return
        val v = EventSourceHolder.viewModel ?: return
        super.onEvent(eventSource, id, type, data)
        // 空数据或 {} 视为心跳，只记录不分发
        if (data.isBlank() || data == "{}") {
            val mid = matchId
            if (SseLogger.isEnabled()) {
                SseLogger.recordHeartbeatAndLog(mid ?: "")
            }
            return
        }
        val eid = matchId
        if (SseLogger.isEnabled()) {
            SseLogger.log(eid, "EVENT", "id=${id.orEmpty()} type=${type.orEmpty()}\n$data")
        }
        try {
            val sse = Gson().fromJson(data, MatchDetailSse::class.java)
            // Checked again after parsing, because the holder may have switched stream or owner
            // while Gson was running.
            if (eventSource != EventSourceHolder.eventSource || EventSourceHolder.viewModel !== v) return
            val hasMatch = sse.hasMatchData()
            val mid = EventSourceHolder.matchId
            if (SseLogger.isEnabled()) {
                SseLogger.log(mid, "DISPATCH", "hasMatchData=$hasMatch")
            }
            // 仅将 SSE 结果入队
            v.enqueueSseEvent(sse)
            // Only payloads that carry match data refresh lastDataTime. Other parsed events are
            // still queued.
            if (hasMatch && EventSourceHolder.viewModel === v) {
                EventSourceHolder.lastDataTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            val vm = EventSourceHolder.eventSource
            val dp = matchId
            if (SseLogger.isEnabled()) {
                SseLogger.log(
                    dp,
                    "PARSE_ERROR",
                    "${e.javaClass.simpleName}: ${e.message}\n$data"
                )
            }
            e.printStackTrace()
        }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        if (eventSource != EventSourceHolder.eventSource) return
        // A deliberate close or a network loss has already set these states, so the failure is not
        // retried.
        if (EventSourceHolder.status == ConnectionState.CLOSE ||
            EventSourceHolder.status == ConnectionState.NO_NETWORK
        ) return

        EventSourceHolder.status = ConnectionState.FAILURE
        if (SseLogger.isEnabled()) {
            SseLogger.log(
                matchId,
                "FAILURE",
                "error=${t?.javaClass?.simpleName.orEmpty()}: ${t?.message.orEmpty()} response=${response?.code}"
            )
        }

        val reason = t?.message ?: "failure"
        val msg = t?.message.orEmpty()
        // DNS failures wait longer. An UnknownHostException, or a message containing "Unable to
        // resolve host" in any letter case, gives 30 s. Any other failure, including a null
        // throwable, gives 5 s.
        val delay = if (t is UnknownHostException || msg.contains("Unable to resolve host", true)) {
            30_000L
        } else {
            5_000L
        }

        EventSourceHolder.scheduleReconnect(delay, reason)
    }

    override fun onOpen(
        eventSource: EventSource,
        response: Response
    ) {
        super.onOpen(eventSource, response)
        if (eventSource != EventSourceHolder.eventSource) return
        // A successful open cancels any pending reconnect, so that reconnect cannot replace the
        // live stream.
        val job = EventSourceHolder.reconnectJob
        job?.cancel()
        EventSourceHolder.reconnectJob = null
        EventSourceHolder.status = ConnectionState.CONNECTED
        if (SseLogger.isEnabled()) {
            SseLogger.log(
                matchId,
                "OPEN",
                "code=${response.code} message=${response.message}"
            )
        }
    }
}
