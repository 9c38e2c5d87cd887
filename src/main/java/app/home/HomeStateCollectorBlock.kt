/*
 * Feeds each favorite state from the view model into the fragment's day pages. Every state first
 * applies its filter. A change of selected item resets all pages and the render key. A request key
 * built from user, day, selection, language and time zone ties loading, error and success states
 * to the current request, and lastRenderKey stops an unchanged result from being rendered twice.
 */
package app.home

import app.home.match.DayPage
import app.home.match.HomeMatchPageState
import app.network.AppConfig
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.home.favorite.FavoriteIdle
import com.tt.tosport.ui.home.favorite.FavoriteLoadError
import com.tt.tosport.ui.home.favorite.FavoriteLoading
import com.tt.tosport.ui.home.favorite.FavoriteSuccess
import com.tt.tosport.ui.home.favorite.HomeFavoriteUiState
import kotlinx.coroutines.flow.collectLatest

/** Collect the home favorite state and render each emission. */
suspend fun NewHomeFragment.collectHomeFavoriteState() {
    favoriteViewModel.uiState.collectLatest(this::renderHomeFavoriteState)
}

/** Renders one favorite state into the day pages, skipping results already shown. */
fun NewHomeFragment.renderHomeFavoriteState(uiState: HomeFavoriteUiState) {
    applyFilter(uiState.filter)
    // If a filter update keeps the same selected item, the pages and the render key are kept.
    if (lastStableId != uiState.filter.selectedItem().stableId) {
        lastStableId = uiState.filter.selectedItem().stableId
        // Clearing the key lets the first result for the new selection render even if it matches
        // an earlier key.
        lastRenderKey = null
        // A new selection resets every page
        for (page in DayPage.entries) {
            pageStore.states[page] = HomeMatchPageState()
        }
    }
    // With no user there is no request key, so only the filter and any reset above take effect.
    val userId = uiState.userId ?: return
    val requestKey = android.support.v4.media.session.g_2.q(
        userId,
        uiState.dayIndex,
        uiState.filter.selectedItem(),
        AppConfig.lang,
        AppConfig.timeZone,
        1,
        20,
    ).key
    when (val state = uiState.loadState) {
        FavoriteIdle -> Unit
        is FavoriteLoading -> {
            // A loading state for another request leaves the pages unchanged.
            if (state.requestKey == requestKey) {
                val page = DayPage.fromIndex(uiState.dayIndex)
                pageStore.currentPage = page
                pageStore.refresh(page)
                dayAdapter?.select(page)
            }
        }
        is FavoriteLoadError -> {
            // For example, request key K with error code 404 gives "K:404". A repeat of that error
            // is skipped, while a new code renders again.
            val renderKey = "${state.requestKey}:${state.errorCode}"
            if (state.requestKey == requestKey && lastRenderKey != renderKey) {
                lastRenderKey = renderKey
                val page = DayPage.fromIndex(uiState.dayIndex)
                pageStore.setMatches(page, emptyList())
                showPage(page)
                if (!state.message.isBlank()) {
                    showMessage(state.message)
                }
            }
        }
        is FavoriteSuccess -> {
            // A change in timestamp, total, match count, paging flag, cache flag or message gives
            // a new key. So a refreshed or cached response renders again, but the same emission
            // does not. A null message counts as an empty part.
            val renderKey = listOf(
                state.requestKey,
                state.timestamp,
                state.totalCount,
                state.matches.size,
                state.hasMore,
                state.fromCache,
                state.message ?: "",
            ).joinToString(":")
            if (state.requestKey == requestKey && lastRenderKey != renderKey) {
                lastRenderKey = renderKey
                matchViewModel.reconcileServerBookmarks(AppConfig.settings.ballType, state.matches)
                syncCollectedMatches(state.matches)
                cacheMatches(state.matches)
                val page = DayPage.fromIndex(uiState.dayIndex)
                pageStore.setMatches(page, NewHomeFragment.matchesForPage(page, state.matches))
                showPage(page)
                val message = state.message
                // No message is shown if it is null or blank.
                if (message != null && !message.isBlank()) {
                    showMessage(message)
                }
            }
        }
    }
}
