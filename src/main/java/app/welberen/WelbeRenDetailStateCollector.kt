package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.Fragment

internal fun welbeRenDetailStateCollector(
    fragment: WelbeRenDetailFragment,
): suspend CoroutineScope.() -> Unit = {
    val liveUpdates = planLiveUpdates(fragment)
    if (liveUpdates != null) {
        // Combines the plan controller with live updates through the selection projector; nothing is
        // rendered when live updates are null.
        val merged = combine(flowOf(fragment.getPlanController()), liveUpdates, WelbeRenSelectionProjector.PROJECTOR).distinctUntilChanged()
        merged.collect { fragment.render(it) }
    }
}

/** The plans of the list screen under [fragment] as they change, or null when it was not opened from one. */
@Suppress("UNCHECKED_CAST")
internal fun planLiveUpdates(fragment: Fragment): Flow<WelbeRenLiveList>? =
    fragment.findParentStateFlow() as Flow<WelbeRenLiveList>?
