/*
 * Home favorite screen state, starting on the favorites section with the overview filter, no
 * search filter, date page 1 and no-marker placeholders for matches and picker.
 */
package com.tt.tosport.ui.home.favorite

internal data class HomeFavoriteUiState(
    val ballType: String? = null,
    val userScopeKey: String? = null,
    val selection: HomeFavoriteSelectionState = HomeFavoriteSelectionState(
        activeSection = HomeFavoriteSection.FAVORITES,
        favoriteFilter = FavoriteOverviewSection,
        searchResultFilter = null,
    ),
    val datePage: Int = 1,
    val matches: FavoriteMarker = NoFavoriteMarker,
    val picker: FavoriteSectionMarker = NoFavoriteSectionMarker,
)
