/*
 * Waits 3 s, then reconnects LiveStreamManager's stored view model, but only while the manager is
 * running, online, in FAILURE and holding a view model.
 */
package app.network

import kotlinx.coroutines.delay

suspend fun reconnectCheckTask() {
    delay(3000)
    if (!LiveStreamManager.running) return

    if (!LiveStreamManager.networkAvailable.get()) {
        return
    }
    if (LiveStreamManager.state != ConnectionState.FAILURE) return
    val viewModel = LiveStreamManager.viewModel ?: return
    LiveStreamManager.connect(viewModel)
}
