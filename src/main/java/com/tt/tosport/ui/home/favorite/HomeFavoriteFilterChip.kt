/*
 * Pairs a filter section key with whether its chip is selected.
 */
package com.tt.tosport.ui.home.favorite

internal data class HomeFavoriteFilterChip(
    val filter: FavoriteSectionKey,
    val selected: Boolean,
)
