package com.tt.tosport.ui.messages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits, then reconnects unless the session was stopped or is already connected.
 */
class ReconnectCheck(
    private val delayMillis: Long,
    private val session: CustomerSupportChatSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        // The stop flag and connection are read after the delay, so a stop or connect that happens
        // meanwhile cancels this retry.
        if (session.stopped) return
        val connection = session.wsConnection
        if (connection == null || !connection.connected) {
            session.connect()
        }
    }
}
