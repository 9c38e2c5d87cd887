/*
 * Suspending reconnect step that waits delayMs, then calls session.doConnect() only if the session
 * was not closed manually and its socket client is not already connected.
 */
package com.tt.tosport.ui.messages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CustomerSupportChatSessionScheduleReconnectClosure(
    private val delayMs: Long,
    private val session: CustomerSupportChatSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        if (session.manuallyClosed) return
        if (session.wsClient?.isConnected == true) return
        session.doConnect()
    }
}
