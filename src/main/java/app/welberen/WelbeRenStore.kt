package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenBetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import welberen.WelbeRenBetRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class WelbeRenStore(
    private val config: WelbeRenBetRepository,
    private val scope: CoroutineScope,
) {
    /**
     * Starts from a default state so collectors always see a value before any bet.
     */
    val mutableState = MutableStateFlow(WelbeRenBetUiState())
    val state = mutableState.asStateFlow()

    /**
     * One slot of extra buffer lets emit return without suspending when no collector is keeping
     * up.
     */
    val mutableEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    /** A success the screen has not shown yet. */
    private var unconsumed: WelbeRenBetResult? = null

    /**
     * Follows the plan as [request] asks: the state is submitting until the gateway answers, then
     * completed with the result, or failed with the reason, which also goes out as an event.
     */
    internal fun submit(request: WelbeRenBetRequest) {
        if (mutableState.value.submitting) return
        mutableState.value = WelbeRenBetUiState(submitting = true)
        scope.launch {
            mutableState.value = try {
                val result = config.placeBet(request)
                unconsumed = result
                WelbeRenBetUiState(completed = true, result = result)
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (failure: Exception) {
                mutableEvents.emit(failure.message.orEmpty())
                WelbeRenBetUiState(failed = true, message = failure.message)
            }
        }
    }

    /** The success not shown yet, once: later calls return null. */
    fun consumeResult(): WelbeRenBetResult? = unconsumed.also { unconsumed = null }
}
