/*
 * Picker state holding the loaded data whose items the dialog renders.
 */
package com.tt.tosport.ui.home.favorite

data class SuccessState(
    val data: HomeFavoritePickerData,
) : FavoriteSectionMarker {
    override fun toString(): String = "Success(data=$data)"
}
