package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Runs three collectors in the given scope; the last collects in place and suspends the caller.
 */
internal suspend fun CoroutineScope.WelbeRenBetSetup(fragment: WelbeRenBetFragment) {
    launch {
        // Without a live list, selection updates are never collected.
        val livePlans = fragment.WelbeRenBetLiveListLazy() ?: return@launch
        // Re-project the current selection onto every live list update
        combine(
            fragment.currentSelection,
            livePlans,
            WelbeRenSelectionProjector.PROJECTOR,
        ).distinctUntilChanged().collect(WelbeRenBetCollector2(fragment, 0))
    }
    // Error events run in their own coroutine so they do not wait on state collection.
    launch {
        fragment.welbeRenBetViewModel.controller.events.collect(WelbeRenBetCollector2(fragment, 1))
    }
    fragment.welbeRenBetViewModel.controller.state.collect(WelbeRenBetCollector2(fragment, 2))
}

/** The sheet's plan as a flow, for projecting it onto the live list. */
internal val WelbeRenBetFragment.currentSelection: Flow<WelbeRenSelection>
    get() = flowOf(planController)

/** The live plans of the list screen the sheet was opened from, or null. */
internal fun WelbeRenBetFragment.WelbeRenBetLiveListLazy(): Flow<WelbeRenLiveList>? = planLiveUpdates(this)
