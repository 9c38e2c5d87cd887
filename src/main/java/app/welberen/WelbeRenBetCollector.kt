package app.welberen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parcel.ComparisonHelper
import java.util.concurrent.CancellationException

suspend fun collectWelbeRenBet(
    store: WelbeRenStore,
    request: WelbeRenBetRequest,
) {
    val events = store.mutableEvents
    val state = store.mutableState
    try {
        // The network call runs on the IO dispatcher; state is then written from the caller's
        // context.
        val result = withContext(Dispatchers.IO) { placeBet(request) }
        state.value = WelbeRenBetUiState(
            phase = WelbeRenBetPhase.SUCCESS,
            result = result,
        )
    } catch (exception: CancellationException) {
        // Cancellation is rethrown before the generic handler so the coroutine still cancels
        // instead of being reported as a bet error.
        throw exception
    } catch (exception: WelbeRenException) {
        // Only this exception type carries a message worth showing in the state; other failures
        // leave errorMessage unset.
        val message = exception.message
        state.value = WelbeRenBetUiState(
            phase = WelbeRenBetPhase.ERROR,
            errorMessage = message,
        )
        ComparisonHelper.describe(exception)?.let { message -> events.emit(message) }
    } catch (exception: Exception) {
        state.value = WelbeRenBetUiState(
            phase = WelbeRenBetPhase.ERROR,
        )
        ComparisonHelper.describe(exception)?.let { message -> events.emit(message) }
    }
}
