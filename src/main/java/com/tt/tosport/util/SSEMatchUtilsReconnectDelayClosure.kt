/*
 * Waits three seconds, then retries the SSE connection through SSEMatchUtils.checkSSE, but only if
 * a retry still applies.
 */
package com.tt.tosport.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SSEMatchUtilsReconnectDelayClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3_000)
        // Skips if connecting was turned off, the network dropped, or the state left FAILURE
        // during the wait.
        if (!SSEMatchUtils.shouldConnect || !SSEMatchUtils.networkAvailable.get() || SSEMatchUtils.netStatus != SSEState.FAILURE) {
            NetworkLog.i(
                "SSEMatchUtils",
                "跳过 SSE RECONNECT: shouldConnect=${SSEMatchUtils.shouldConnect}, " +
                        "network=${SSEMatchUtils.networkAvailable.get()}, status=${SSEMatchUtils.netStatus}"
            )
            return
        }
        // With no stored view model there is nothing to reconnect.
        val viewModel = SSEMatchUtils.betViewModel ?: return
        NetworkLog.i("SSEMatchUtils", "SSE RECONNECT")
        SSEMatchUtils.checkSSE(viewModel)
    }
}
