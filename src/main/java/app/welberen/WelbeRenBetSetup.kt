package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs three collectors in the given scope; the last collects in place and suspends the caller.
 */
internal suspend fun CoroutineScope.WelbeRenBetSetup(fragment: WelbeRenBetFragment) {
    launch {
        // Without a live list, selection updates are never collected.
        val livePlans = fragment.WelbeRenBetLiveListLazy() ?: return@launch
        // Re-project the current selection onto every live list update
        kotlinx.coroutines.flow.a0.j(
            kotlinx.coroutines.flow.O_2(
                fragment.currentSelection,
                livePlans,
                WelbeRenSelectionProjector.PROJECTOR,
            )
        )?.collect(WelbeRenBetCollector2(fragment, 0))
    }
    // Error events run in their own coroutine so they do not wait on state collection.
    launch {
        fragment.welbeRenBetViewModel.controller.events.collect(WelbeRenBetCollector2(fragment, 1))
    }
    fragment.welbeRenBetViewModel.controller.state.collect(WelbeRenBetCollector2(fragment, 2))
}
