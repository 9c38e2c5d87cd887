/*
 * Holds a loaded page of favorite matches with its paging counts, match ids and load-more progress
 * or error, tagged by request key and generation.
 */
package com.tt.tosport.ui.home.favorite

data class FavoriteSuccess(
    val requestKey: String,
    val generation: Long,
    val items: List<com.tt.tosport.response.MatchResponse.MatchVo>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val matchIds: List<String>,
    val canLoadMore: Boolean,
    val hasAuthoritativeMatchIds: Boolean,
    val isLoadingMore: Boolean,
    val loadMoreError: String?
) : FavoriteMarker {
    /**
     * Lists every field by name, including the whole items list, so the string grows with the page
     * size.
     */
    override fun toString(): String =
        "Success(requestKey=$requestKey, generation=$generation, items=$items, page=$page, pageSize=$pageSize, " +
            "total=$total, matchIds=$matchIds, canLoadMore=$canLoadMore, " +
            "hasAuthoritativeMatchIds=$hasAuthoritativeMatchIds, isLoadingMore=$isLoadingMore, " +
            "loadMoreError=$loadMoreError)"
}
