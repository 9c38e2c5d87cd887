package com.tt.tosport.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SSEMatchUtilsStartHeartbeatWatchdogClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checks every 15 seconds until the scope is cancelled, so detection lags up to 75
        // seconds.
        while (scope.isActive) {
            delay(15_000)
            // 连接状态下超过 60 秒没有事件则重连
            if (System.currentTimeMillis() - SSEMatchUtils.lastEventTime > 60_000 &&
                SSEMatchUtils.netStatus == SSEState.CONNECTED
            ) {
                NetworkLog.w("SSEMatchUtils", "SSE silent timeout, reconnect")
                // Moving to FAILURE first lets checkSSE treat this as a failed connection and
                // start over.
                // close() clears the view model, so it is kept here for the reconnect.
                val viewModel = SSEMatchUtils.betViewModel
                SSEMatchUtils.close(SSEState.FAILURE)
                viewModel?.let(SSEMatchUtils::checkSSE)
            }
        }
    }
}
