package app.viewmodel.flow

import com.tt.tosport.response.MatchDetailSse

/**
 * SSE 事件收集器。
 */
class MatchDetailSseCollector(
    private val sseSource: EventRelay
) {

    /**
     * 逐个读取通道中的 [MatchDetailSse] 事件，
     * 并通过共享的 Flow 转发出去，直到通道关闭。
     */
    suspend fun collect() {
        // The loop suspends between events and ends only when pendingEvents is closed. emit may
        // suspend until the shared flow accepts the event.
        for (sse in sseSource.pendingEvents) {
            sseSource.sharedEvents.emit(sse)
        }
    }
}
