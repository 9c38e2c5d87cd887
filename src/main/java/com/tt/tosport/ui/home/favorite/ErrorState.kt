/*
 * Picker state carrying an error message; the dialog ignores it.
 */
package com.tt.tosport.ui.home.favorite

data class ErrorState(val message: String) : FavoriteSectionMarker {
    override fun toString(): String = "Error(message=$message)"
}
