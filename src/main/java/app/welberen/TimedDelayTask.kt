/*
 * Pauses the current coroutine for delayMillis milliseconds without blocking its thread;
 * cancellation ends the pause.
 */
package app.welberen

import kotlinx.coroutines.delay

suspend fun TimedDelayTask(delayMillis: Long) {
    delay(delayMillis)
}
