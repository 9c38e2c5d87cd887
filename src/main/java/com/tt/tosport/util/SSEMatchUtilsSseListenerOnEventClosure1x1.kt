/*
 * Parses one SSE event payload into matches and publishes a copy to the view model's match flow on
 * the main dispatcher.
 */
package com.tt.tosport.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SSEMatchUtilsSseListenerOnEventClosure1x1(
    private val data: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val matches = SSEMatchUtils.parseMatches(data)
            // An empty result leaves the flow's previous value unchanged.
            if (matches.isNotEmpty()) {
                NetworkLog.i("SSEMatchUtils", "SSE 解析成功，matches.size=${matches.size}")
                // The flow value is set on Main, whatever dispatcher the parsing ran on.
                withContext(Dispatchers.Main) {
                    SSEMatchUtils.betViewModel?.getSSEMatchInfoFlow()?.value = ArrayList(matches)
                }
            }
        } catch (e: Exception) {
            // Parse errors are logged and swallowed, so they do not propagate out of this
            // coroutine.
            NetworkLog.e("SSEMatchUtils", "SSE parse error", e)
        }
    }
}
