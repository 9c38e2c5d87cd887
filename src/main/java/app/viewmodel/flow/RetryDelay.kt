package app.viewmodel.flow

import kotlinx.coroutines.delay

// Allows two retries, waiting one and then two seconds before each
suspend fun RetryDelay(cause: Throwable, attempt: Long) = if (attempt < 2) {
    // Attempt 0 waits 1000 ms and attempt 1 waits 2000 ms; attempt 2 gives up.
    delay((attempt + 1) * 1000)
    true
} else {
    false
}
