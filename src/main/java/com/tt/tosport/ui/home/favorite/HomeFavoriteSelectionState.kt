/*
 * Tracks which home favorite section is active and the filter each section holds; activeFilter
 * picks the one to show.
 */
package com.tt.tosport.ui.home.favorite

internal data class HomeFavoriteSelectionState(
    val activeSection: HomeFavoriteSection,
    val favoriteFilter: FavoriteSection,
    val searchResultFilter: HomeFavoriteFilter.SearchResult?,
) {
    /**
     * In search results with no search filter chosen, the favorites filter is used instead.
     */
    val activeFilter: FavoriteSectionKey
        get() = when (activeSection) {
            HomeFavoriteSection.FAVORITES -> favoriteFilter
            HomeFavoriteSection.SEARCH_RESULT -> searchResultFilter ?: favoriteFilter
        }

    companion object {
        val FIXED_FILTERS: List<FavoriteSection> = listOf(
            FavoriteOverviewSection,
            FavoriteMatchesSection.INSTANCE,
            FavoriteLeaguesSection.INSTANCE,
            FavoriteTeamsSection.INSTANCE,
        )
    }
}
