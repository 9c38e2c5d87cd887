package app.points

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.tt.tosport.ui.MyPointsActivity

// Sync SwipeRefreshLayout with paging refresh load state, skipping the first event.
class RefreshLayoutCollector(private val activity: MyPointsActivity) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(value: CombinedLoadStates) {
        // The first load-state event is consumed without touching the spinner, so the initial load
        // shows no refresh indicator.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
        } else {
            activity._binding.refreshLayout.isRefreshing = value.refresh is LoadState.Loading
        }
    }
}
