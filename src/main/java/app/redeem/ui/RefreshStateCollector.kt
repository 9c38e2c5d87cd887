/*
 * Mirrors the refresh load state onto the pull-to-refresh spinner, except that the first state
 * after the activity sets skipRefreshIndicator is dropped and the flag cleared.
 */
package app.redeem.ui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity

class RefreshStateCollector(
    private val activity: RedeemPointsActivity,
) {
    suspend fun emit(loadState: CombinedLoadStates) {
        // 旗標設定時略過這一次的載入狀態，不更新下拉重新整理指示
        if (activity.skipRefreshIndicator) {
            activity.skipRefreshIndicator = false
            return
        }
        activity._binding.refreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
    }
}
