package app.home

import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.flow.flowOn

internal suspend fun FirstLaunchLeagueActivity.runFirstLaunchBookmarkFlow() {
    val bookmarkFlow = bookmarkRepository.fetchBookmarkList()
        .flowOn(d3.F_2.b)
    // Progress is shown when collection starts and hidden when the flow completes, on error too.
    kotlinx.coroutines.flow.o_2(
        kotlinx.coroutines.flow.q_2(bookmarkFlow) { showProgress() }
    ) { hideProgress() }
        .collect { bookmarkList ->
            updateFilteredLists()
            // Union keeps leagues already picked and adds every bookmarked betId; duplicates
            // collapse in the set.
            selectedLeagueIds = selectedLeagueIds
                .union(bookmarkList.map { it.betId }.toSet())

            // Only continues once bookmarks are initialized; otherwise the merged ids just wait.
            if (bookmarkInitialized) {
                whenVisible()
            }
        }
}
