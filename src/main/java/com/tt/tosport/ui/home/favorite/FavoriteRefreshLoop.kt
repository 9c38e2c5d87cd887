/*
 * Waits three seconds, then starts one match refresh for a given filter section and date page.
 * While matches are loading or loading more, it polls every 200 ms. It gives up if the selection
 * has moved to another section or page, or if the list is idle or failed.
 */
package com.tt.tosport.ui.home.favorite

import kotlinx.coroutines.delay

internal class FavoriteRefreshLoop(
    private val viewModel: HomeFavoriteViewModel,
    private val filter: FavoriteSectionKey,
    private val index: Int,
) {
    suspend operator fun invoke() {
        delay(3_000)
        while (true) {
            if (viewModel._uiState.value.selectedFilter.sectionKey() != filter || viewModel._uiState.value.datePage != index) {
                return
            }
            when (val state = viewModel._uiState.value.matches) {
                FavoriteIdle -> return
                is FavoriteLoading -> delay(200)
                is FavoriteSuccess -> {
                    if (state.isLoadingMore) {
                        delay(200)
                    } else {
                        // The refresh runs only after the list is seen settled, so it does not
                        // start over a load or a load-more in progress.
                        viewModel.refreshMatches(
                            showLoading = true,
                            refreshLeagueProgress = true,
                        )
                        return
                    }
                }
                is FavoriteLoadError -> return
            }
        }
    }
}
