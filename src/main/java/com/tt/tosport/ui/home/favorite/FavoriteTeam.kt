/*
 * Team search result; the "team:" prefix keeps its stable id distinct from a league sharing that
 * id.
 */
package com.tt.tosport.ui.home.favorite

data class FavoriteTeam(
    val id: String,
    val name: String,
    val logo: String?,
) : HomeFavoriteFilter.SearchResult {
    override fun getStableId(): String = "team:$id"

    override fun toString(): String = "Team(id=$id, name=$name, logo=$logo)"
}
