/*
 * After a first 5-second wait, checks SSE freshness every 5 seconds while the activity uses SSE.
 * It measures from whichever is later, the last event time or the last data time.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.network.EventSourceHolder
import kotlin.math.max

suspend fun matchEventWatchdog(scope: CoroutineScope, activity: MatchDetailActivity) {
    if (!scope.isActive) return
    delay(5_000L)
    while (true) {
        val shouldCheck = activity.isUsingSse()
        if (shouldCheck) {
            val sseEventSource = EventSourceHolder.eventSource
            val lastAny = max(EventSourceHolder.lastEventTime, EventSourceHolder.lastDataTime)
            // reconnect when nothing has arrived over SSE for 30 seconds
            if (lastAny != 0L && System.currentTimeMillis() - lastAny >= 30_000L) {
                activity.reconnectSse("SSE 30s \u65e0\u8d5b\u4e8b\u6570\u636e")
            }
        }
        if (!scope.isActive) return
        delay(5_000L)
    }
}
