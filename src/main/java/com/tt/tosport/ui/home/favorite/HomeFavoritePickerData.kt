package com.tt.tosport.ui.home.favorite

/**
 * Defaults give an empty picker with zero matches when no data is loaded.
 */
data class HomeFavoritePickerData(
    val matchCount: Int = 0,
    val leagues: List<HomeFavoritePickerOption> = emptyList(),
    val teams: List<HomeFavoritePickerOption> = emptyList()
)
