/*
 * League search result; the "league:" prefix keeps its stable id apart from a team sharing that
 * id.
 */
package com.tt.tosport.ui.home.favorite

data class FavoriteLeague(val id: String, val name: String, val logo: String?) : HomeFavoriteFilter.SearchResult {
    override fun getStableId(): String = "league:$id"

    override fun toString(): String = "League(id=$id, name=$name, logo=$logo)"
}
