package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal fun welbeRenDetailStateCollector(
    fragment: WelbeRenDetailFragment,
): suspend CoroutineScope.() -> Unit = {
    val liveUpdates = planLiveUpdates(fragment)
    if (liveUpdates != null) {
        // Combines the plan controller with live updates through PlanDetailProjector; nothing is
        // rendered when live updates are null.
        val merged = combine(fragment.planController, liveUpdates, PlanDetailProjector).distinctUntilChanged()
        merged.collect { fragment.render(it) }
    }
}
