package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// ── Connection Monitor ──────────────────────────────────────────────────────

// Every 15 s, reconnect a connection that has been silent for over a minute
suspend fun CoroutineScope.monitorConnection() {
    // Checks only every 15 s, so a silent link is reconnected between 60 and about 75 s after the
    // last update.
    while (isActive) {
        delay(15_000)
        val idleMs = System.currentTimeMillis() - LiveStreamManager.lastUpdateTime
        if (idleMs > 60_000 && LiveStreamManager.state == ConnectionState.CONNECTED) {
            LiveStreamManager.disconnect(ConnectionState.FAILURE)
            // Reconnects only when a view model is present; otherwise the state stays FAILURE.
            LiveStreamManager.viewModel?.let { vm -> LiveStreamManager.connect(vm) }
        }
    }
}
