/*
 * Runs as the coroutine body for one received event. It parses the JSON data with Gson, then
 * checks by equality that the event's source is still SSEMatchDetailUtils.mRealEventSource before
 * dispatching. A parse failure is logged with its exception and the raw payload, then swallowed,
 * so one bad event does not stop the stream.
 */
package com.tt.tosport.util

import com.google.gson.Gson
import com.tt.tosport.alpha.SseLogStore
import com.tt.tosport.response.MatchDetailSse
import kotlinx.coroutines.CoroutineScope
import okhttp3.sse.EventSource

// 解析比赛详情事件，仅分发来自当前连接的数据
internal class SSEMatchDetailUtilsCheckSSEOnEventClosure3x1x2(
    private val data: String,
    private val eventSource: EventSource,
    private val matchId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = Gson().fromJson(data, MatchDetailSse::class.java)

            if (eventSource == SSEMatchDetailUtils.mRealEventSource) {
                SSEMatchDetailUtils.dispatchMatchDetailSse(result)
            }
        } catch (e: Exception) {
            if (SseLogStore.enabled) SseLogStore.add(
                matchId,
                "PARSE_ERROR",
                "${e.javaClass.simpleName}: ${e.message}\n$data"
            )
            e.printStackTrace()
        }
    }
}
