package app.welberen

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment

/**
 * Asks the list's controller for the next page when scrolling down brings the last three plans into
 * view. [kind] 0 is an expert's page, 1 the marketplace, 2 a match's plans.
 */
class WelbeRenScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val adapter: PlanListAdapter,
    private val fragment: Any,
    private val kind: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls count. With 10 items, a load is asked for once position 7 or later
        // is visible, and again on every later scroll step.
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < adapter.itemCount - 3) return
        when (kind) {
            0 -> (fragment as ExpertProfileFragment).profileController.loadNextPageIfNeeded()
            1 -> (fragment as WelbeRenMarketplaceFragment).controller.maybeLoadMore()
            else -> (fragment as MatchFollowPlansFragment).controller.maybeLoadMore()
        }
    }
}
