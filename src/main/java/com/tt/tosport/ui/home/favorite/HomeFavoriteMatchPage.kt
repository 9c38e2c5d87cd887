package com.tt.tosport.ui.home.favorite

import com.tt.tosport.response.MatchResponse

/**
 * One page of the user's followed matches (`myAllMatch`): the matches, the total, the paging and
 * the ids of all followed matches when the server gives them ([hasAuthoritativeMatchIds]).
 */
data class HomeFavoriteMatchPage(
    val records: List<MatchResponse.MatchVo>,
    val total: Int,
    val page: Int,
    val pageSize: Int,
    val matchIds: List<String>,
    val hasAuthoritativeMatchIds: Boolean,
) {
    /**
     * Pages count from 1. For example, page 2 of size 100 with a total of 250 has a next page,
     * because 200 < 250.
     */
    fun hasNextPage(): Boolean = page * pageSize < total
}
