/*
 * Declares a search result as a favorite section key with a required stable id.
 */
package com.tt.tosport.ui.home.favorite

sealed interface HomeFavoriteFilter {

    interface SearchResult : FavoriteSectionKey {
        override fun getStableId(): String
    }
}
