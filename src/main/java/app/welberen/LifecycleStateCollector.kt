/*
 * While the fragment's view is at least STARTED, this collects the controller's event flow and its
 * UI state into collectors that update the fragment, the plan list adapter and the binding.
 * Collection is cancelled when the view drops below STARTED and starts again from scratch when it
 * returns.
 */
package app.welberen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import kotlinx.coroutines.launch

internal suspend fun LifecycleStateCollector(
    fragment: MatchFollowPlansFragment,
    listener: MatchEventListener,
    adapter: PlanListAdapter,
    binding: FragmentMatchFollowPlansBinding
) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // The event flow gets its own child coroutine so both flows are collected at the same time
    // rather than one after the other.
    launch {
        fragment.controller.eventFlow.collect(ActivityEventCollector(fragment, 10))
    }
    fragment.controller.uiState.collect(WelbeRenListCollector(listener, adapter, binding, fragment, 1))
}
