/*
 * Empties the SSE log under its lock and notifies lastUpdate observers.
 */
package app.debugtools

object ClearLogsAction : () -> Unit {
    override fun invoke() {
        synchronized(SseLogger.lock) { SseLogger.entries.clear() }
        SseLogger.lastUpdate.postValue(System.currentTimeMillis())
    }
}
