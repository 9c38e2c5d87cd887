/*
 * A section header row in the picker, with a stable id built from its section.
 */
package com.tt.tosport.ui.home.favorite

data class HeaderItem(
    val section: FilterType,
    val matchCount: Int?
) : HomeFavoritePickerItem {
    override val stableId: String = "header:$section"

    override fun toString(): String = "Header(section=$section, matchCount=$matchCount)"
}
