/*
 * Renders plan list state for either the marketplace screen (kind 0) or a match's plans screen
 * (kind 1), casting binding and fragment to that screen's types. Each emitted WelbeRenUiState goes
 * to the adapter's differ with a commit callback carrying showList and a variant code. The
 * loading, refresh, empty and load-more views are then set from the same state flags. The shared
 * render state's hadLoadedPlans is cleared whenever the list is not in its settled, shown form.
 */
package app.welberen

import android.view.View
import androidx.core.view.isVisible
import app.views.updateInitialLoading
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import kotlinx.coroutines.flow.FlowCollector

class WelbeRenListCollector(
    private val state: WelbeRenRenderState,
    private val adapter: PlanListAdapter,
    private val binding: Any,
    private val fragment: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Any kind other than 0 or 1 ignores the value, and a value that is not a WelbeRenUiState
     * fails the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> renderHome(value as WelbeRenUiState)
            1 -> renderMatch(value as WelbeRenUiState)
        }
    }

    private fun renderHome(uiState: WelbeRenUiState) {
        // Only a settled, non-empty, error-free list with nothing pending counts as shown. For
        // example, a loaded state with 3 plans but hasPendingLoad true gives false.
        val showList = uiState.loaded &&
            uiState.plans.isNotEmpty() &&
            !uiState.hasPendingLoad &&
            !uiState.loading &&
            !uiState.loadingMore &&
            uiState.error == null
        // Cleared before submitting, so the commit callback sees the reset flag. This code never
        // sets it back to true.
        if (!showList) state.hadLoadedPlans = false
        val homeFragment = fragment as WelbeRenMarketplaceFragment
        val homeBinding = binding as FragmentWelbeRenMarketplaceBinding
        adapter.differ.submitList(
            uiState.plans,
            WelbeRenListCommitCallback(homeFragment, homeBinding, state, showList, 1),
        )
        homeBinding.progressInitialLoading.updateInitialLoading(uiState.loading, uiState.loaded)
        // Refresh stays enabled unless a first load is still running: loading true with loaded
        // false disables it.
        homeBinding.refreshLayout.isEnabled = !uiState.loading || uiState.loaded
        // The pull-to-refresh spinner shows only while already-loaded content reloads. A first
        // load is shown by progressInitialLoading instead.
        homeBinding.refreshLayout.isRefreshing = uiState.loaded && uiState.loading
        homeBinding.emptyView.root.visibility =
            if (uiState.loaded && uiState.plans.isEmpty() && !uiState.loading && uiState.error == null) View.VISIBLE else View.GONE
        homeBinding.progressMore.visibility = if (uiState.loadingMore) View.VISIBLE else View.GONE
        // Load-more shows when more data is pending and neither kind of load is running.
        homeBinding.btnLoadMore.visibility = if (uiState.hasPendingLoad && !uiState.loadingMore && !uiState.loading) View.VISIBLE else View.GONE
        homeBinding.btnLoadMore.setText(R.string.load_more)
    }

    private fun renderMatch(uiState: WelbeRenUiState) {
        // These are the same conditions as the marketplace screen. The callback gets variant code
        // 2 here.
        val showList = uiState.loaded &&
            uiState.plans.isNotEmpty() &&
            !uiState.hasPendingLoad &&
            !uiState.loading &&
            !uiState.loadingMore &&
            uiState.error == null
        if (!showList) state.hadLoadedPlans = false
        val matchFragment = fragment as MatchFollowPlansFragment
        val matchBinding = binding as FragmentMatchFollowPlansBinding
        adapter.differ.submitList(
            uiState.plans,
            WelbeRenListCommitCallback(matchFragment, matchBinding, state, showList, 2),
        )
        matchBinding.progressInitialLoading.updateInitialLoading(uiState.loading, uiState.loaded)
        // Visibility is read after updateInitialLoading, so the scheduler follows the indicator's
        // actual state.
        if (matchBinding.progressInitialLoading.isVisible) {
            matchFragment.updateScheduler?.scheduleUpdate()
        } else {
            matchFragment.updateScheduler?.cancelUpdate()
        }
        matchBinding.refreshLayout.isEnabled = !uiState.loading || uiState.loaded
        matchBinding.refreshLayout.isRefreshing = uiState.loaded && uiState.loading
        matchBinding.tvStatus.visibility =
            if (uiState.loaded && uiState.plans.isEmpty() && !uiState.loading && uiState.error == null) View.VISIBLE else View.GONE
        // The text is reset on every render, whatever its visibility.
        matchBinding.tvStatus.setText(R.string.s_no_data)
        matchBinding.progressMore.visibility = if (uiState.loadingMore) View.VISIBLE else View.GONE
        matchBinding.btnLoadMore.visibility = if (uiState.hasPendingLoad && !uiState.loadingMore && !uiState.loading) View.VISIBLE else View.GONE
        matchBinding.btnLoadMore.setText(R.string.load_more)
    }
}
