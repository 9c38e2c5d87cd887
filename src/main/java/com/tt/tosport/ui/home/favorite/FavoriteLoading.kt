/*
 * Marks a favorites load in progress for one request key and generation.
 */
package com.tt.tosport.ui.home.favorite

data class FavoriteLoading(val requestKey: String, val generation: Long) : FavoriteMarker {
    override fun toString(): String = "Loading(requestKey=$requestKey, generation=$generation)"
}
