/*
 * Places a bet on the IO dispatcher and writes the outcome into the store's state, either
 * completed with the result or failed. For failures it also emits a message as a one-off event,
 * but only when ComparisonHelper.describe yields one.
 */
package app.welberen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parcel.ComparisonHelper
import java.util.concurrent.CancellationException

internal suspend fun collectWelbeRenBet(
    store: WelbeRenStore,
    request: WelbeRenBetRequest,
) {
    val events = store.mutableEvents
    val state = store.mutableState
    try {
        val result = withContext(Dispatchers.IO) { placeWelbeRenBet(request) }
        state.value = WelbeRenBetUiState(
            completed = true,
            result = result,
        )
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so the coroutine stops without being recorded as a failed bet.
        throw exception
    } catch (exception: WelbeRenBetException) {
        // Only this exception type carries a message worth showing in the state; other failures
        // leave message unset.
        val message = exception.message
        state.value = WelbeRenBetUiState(
            failed = true,
            message = message,
        )
        ComparisonHelper.describe(exception)?.let { message -> events.emit(message) }
    } catch (exception: Exception) {
        state.value = WelbeRenBetUiState(
            failed = true,
        )
        ComparisonHelper.describe(exception)?.let { message -> events.emit(message) }
    }
}
