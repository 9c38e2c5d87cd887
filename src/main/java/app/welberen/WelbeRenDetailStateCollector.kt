package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import kotlinx.coroutines.CoroutineScope

internal fun welbeRenDetailStateCollector(
    fragment: WelbeRenDetailFragment,
): suspend CoroutineScope.() -> Unit = {
    val liveUpdates = planLiveUpdates(fragment)
    if (liveUpdates != null) {
        // Combines the plan controller with live updates through PlanDetailProjector; nothing is
        // rendered when live updates are null.
        val merged = kotlinx.coroutines.flow.a0.j(
            kotlinx.coroutines.flow.O_2(fragment.planController, liveUpdates, PlanDetailProjector)
        )
        merged?.collect { fragment.render(it) }
    }
}
