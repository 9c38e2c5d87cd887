/*
 * Waits 10,000 ms. Only if the fragment's view is still at least STARTED does it set isRefreshing
 * and reload the lineup.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.TeamLineUpFragment

suspend fun LineUpDelayedRefresh(fragment: TeamLineUpFragment) {
    kotlinx.coroutines.delay(10000)
    if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(
            androidx.lifecycle.Lifecycle.State.STARTED
        )
    ) {
        fragment.isRefreshing = true
        fragment.loadTeamLineUp()
    }
}
