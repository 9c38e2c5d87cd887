/*
 * Mirrors paging load states onto the pull-to-refresh indicator, skipping the first update it
 * receives.
 */
package com.tt.tosport.ui.profile

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class RedeemPointsActivityOnCreateClosure3x1(
    private val activity: RedeemPointsActivity
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(states: CombinedLoadStates) {
        // Ignore the first load state update
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            return
        }
        
        // The spinner shows only while the refresh load is in progress; NotLoading and Error both
        // hide it.
        activity._binding.refreshLayout.isRefreshing = states.refresh is LoadState.Loading
    }
}
