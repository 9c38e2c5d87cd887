package app.welberen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class WelbeRenStore(
    config: WelbeRenConfig,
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
}
