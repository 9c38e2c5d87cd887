/*
 * Sealed row type for the picker list; each row exposes a string stable id.
 */
package com.tt.tosport.ui.home.favorite

sealed interface HomeFavoritePickerItem {
    val stableId: String
}
