/*
 * While the fragment's view lifecycle is at least STARTED, launches the event collector and feeds
 * every controller UI state into a StateCollector. Dropping below STARTED cancels both, and
 * reaching STARTED again restarts them. The call suspends until that lifecycle is destroyed.
 */
package app.welberen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import kotlinx.coroutines.launch

internal suspend fun ExpertProfileFragment.observeLifecycle(
    planView: PlanListView,
    loadMoreAdapter: LoadMoreAdapter,
    listAdapter: PlanListAdapter,
    binding: FragmentExpertProfileBinding
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch(block = expertProfileEventCollector(this@observeLifecycle))
        profileController.uiState.collect(
            StateCollector(planView, loadMoreAdapter, listAdapter, binding, this@observeLifecycle)
        )
    }
}
