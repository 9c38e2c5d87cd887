/*
 * Suspends the calling coroutine for delayMillis milliseconds; cancelling it ends the wait early.
 */
package app.welberen

import kotlinx.coroutines.delay

suspend fun TimedDelayAction(delayMillis: Long) {
    delay(delayMillis)
}
