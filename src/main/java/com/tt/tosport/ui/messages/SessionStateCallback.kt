/*
 * Handles socket open and close for a session. Both clear started. Open resets the reconnect
 * counter, cancels any pending reconnect job and emits CONNECTED. Close marks the session
 * disconnected, emits DISCONNECTED and schedules a reconnect.
 */
package com.tt.tosport.ui.messages

/**
 * Socket open (kind 0) and close (any other kind) handler.
 */
class SessionStateCallback(
    private val session: CustomerSupportChatSession,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                session.started = false
                session.reconnectAttempts = 0
                session.reconnectJob?.cancel()
                session.reconnectJob = null
                session.connectedState.value = true
                session.events.tryEmit(SessionEvent.CONNECTED)
            }
            else -> {
                session.started = false
                session.connectedState.value = false
                session.events.tryEmit(SessionEvent.DISCONNECTED)
                CustomerSupportChatSession.scheduleReconnect(session)
            }
        }
    }
}
