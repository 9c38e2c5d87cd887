/*
 * Renders each ExpertProfileState onto the expert profile screen: the author header, the plan list
 * through the adapter's differ, progress indicators, refresh layout, empty-state text and
 * load-more button. The end footer can be hidden here at once, but it is shown only through the
 * DeferredAction commit callback.
 */
package app.welberen

import android.view.View
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import kotlinx.coroutines.flow.FlowCollector
import parcel.ComparisonHelper

class StateCollector(
    private val planView: PlanListView,
    private val loadMoreAdapter: LoadMoreAdapter,
    private val listAdapter: PlanListAdapter,
    private val binding: FragmentExpertProfileBinding,
    private val fragment: ExpertProfileFragment
) : FlowCollector<ExpertProfileState> {

    override suspend fun emit(value: ExpertProfileState) {
        val list = if (value.author != null) listOf(value.author) else emptyList()
        planView.setItems(list)
        val state = value
        // Because hasLoaded is already required, the middle term reduces to currentPage >=
        // totalPages; for example, page 3 of 3 with plans and no loading or error gives true,
        // while page 2 of 3 gives false.
        val itemsVisible = state.hasLoaded && state.plans.isNotEmpty() && (!state.hasLoaded || state.currentPage >= state.totalPages) && !state.isLoading && !state.isLoadingMore && state.error == null
        if (!itemsVisible) {
            // Hiding happens immediately, but showing waits for the differ commit, so the footer
            // never appears ahead of the new items.
            loadMoreAdapter.setVisible(false)
        }
        listAdapter.differ.submitList(state.plans, DeferredAction(fragment, binding, loadMoreAdapter, itemsVisible, 0))
        val progressInitialLoading = binding.progressInitialLoading
        ComparisonHelper.setProgressVisible(progressInitialLoading, state.isLoading, state.hasLoaded)
        binding.refreshLayout.isEnabled = !state.isLoading || state.hasLoaded
        // The pull spinner shows only for reloads after the first load; the first load uses the
        // separate progress view.
        binding.refreshLayout.isRefreshing = state.hasLoaded && state.isLoading
        val tvStatus = binding.tvStatus
        tvStatus.visibility = if (!state.hasLoaded || state.plans.isNotEmpty() || state.isLoading || state.error != null || state.errorMessage != null) View.GONE else View.VISIBLE
        binding.tvStatus.setText(R.string.s_no_data)
        val progressMore = binding.progressMore
        progressMore.visibility = if (state.isLoadingMore) View.VISIBLE else View.GONE
        val btnLoadMore = binding.btnLoadMore
        // For example, on page 2 of 3 after loading, with no load in progress, the button is
        // visible.
        btnLoadMore.visibility = if (!state.hasLoaded || state.currentPage >= state.totalPages || state.isLoadingMore || state.isLoading) View.GONE else View.VISIBLE
        binding.btnLoadMore.setText(R.string.load_more)
    }
}
