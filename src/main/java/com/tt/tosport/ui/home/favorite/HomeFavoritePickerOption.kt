package com.tt.tosport.ui.home.favorite

/**
 * One selectable favourite; regionName is shown only for league options.
 */
data class HomeFavoritePickerOption(
    val id: String,
    val name: String,
    val regionName: String?,
    val logo: String?,
    val matchCount: Int,
    val type: PickerItemKind
) {
    /** The id options are deduplicated by. */
    @JvmField val optionId: String = id
}
