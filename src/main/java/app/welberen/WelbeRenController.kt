package app.welberen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import plans.FollowPlanRepository

/**
 * The home screen's follow-plans card: the first plans of the home scene with their live changes,
 * run in [scope] between [start] and [stop]. [events] are the failed loads, as messages.
 */
class WelbeRenController(scope: CoroutineScope) {
    /**
     * Each controller builds its own repository and always loads the HOME scene.
     */
    private val plans = WelbeRenDetailViewModel(WelbeRenScene.HOME, FollowPlanRepository(), scope)

    val state: StateFlow<WelbeRenUiState> get() = plans.uiState
    /**
     * The same flow as state, under a second name.
     */
    val stateFlow: StateFlow<WelbeRenUiState> get() = plans.uiState
    /**
     * The when has no else, so a new Event subtype stops this from compiling until it is mapped
     * here.
     */
    val events: Flow<String> = plans.eventFlow.map { event ->
        when (event) {
            is WelbeRenDetailViewModel.Event.Error -> event.error.name
        }
    }

    fun start() = plans.start()

    fun stop() = plans.stop()

    /** Stops the card's loading when the sport changes; the next start loads it again. */
    fun reset() = plans.stop()
}
