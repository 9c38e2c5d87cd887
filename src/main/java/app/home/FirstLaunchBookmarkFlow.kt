/*
 * Loads the bookmark list on the IO dispatcher with progress shown until the flow completes; each
 * emitted list refreshes the filtered lists, adds its betIds to selectedLeagueIds and, once
 * bookmarks are initialized, calls whenVisible.
 */
package app.home

import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun FirstLaunchLeagueActivity.runFirstLaunchBookmarkFlow() {
    val bookmarkFlow = bookmarkRepository.fetchBookmarkList()
        .flowOn(Dispatchers.IO)
    bookmarkFlow.onStart { showProgress() }.onCompletion { hideProgress() }
        .collect { bookmarkList ->
            updateFilteredLists()
            // The union keeps earlier selections and drops duplicate ids.
            selectedLeagueIds = selectedLeagueIds
                .union(bookmarkList.map { it.betId }.toSet())

            if (bookmarkInitialized) {
                whenVisible()
            }
        }
}
