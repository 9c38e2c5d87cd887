/*
 * Load-more step: fetches another batch and merges it into the current FavoriteSuccess. This
 * happens only while requestGeneration, the state's generation and its request key all still match
 * this call; otherwise the result is discarded. On failure it clears isLoadingMore and sets
 * loadMoreError, and the items already shown stay as they were.
 */
package com.tt.tosport.ui.home.favorite

import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.flow.update

/** 加载更多比赛：把本次结果合并进当前同 key、同 generation 的成功状态。 */
suspend fun HomeFavoriteViewModel.RequestMatchesJob(
    key: String,
    filter: HomeFavoriteMatchRequest,
    generation: Long,
) {
    try {
        val result = this.requestMatches(key, filter)
        if (generation != requestGeneration.get()) return
        _uiState.update { current ->
            val state = current.selection as? FavoriteSuccess ?: return@update current
            if (state.generation != generation || state.requestKey != filter.key) return@update current
            // 后端权威 matchIds 参与过滤、排序与缺失判定
            val matchIds = result.matchIds
            val hasAuthoritative = result.hasAuthoritativeMatchIds
            // New records are merged onto the existing items. The backend matchIds then filter and
            // order the combined list.
            val merged = FavoriteMatchHelper.mergeMatches(state.items, result.records).first
            val filtered = FavoriteMatchHelper.filterByMatchIds(merged, matchIds, hasAuthoritative)
            val reordered = FavoriteMatchHelper.reorderByIds(filtered, matchIds)
            current.copy(
                selection = state.copy(
                    items = reordered,
                    page = max(state.page, result.page),
                    pageSize = result.pageSize,
                    total = result.total,
                    matchIds = matchIds,
                    canLoadMore = FavoriteMatchHelper.resolveMissingFlag(reordered, matchIds, hasAuthoritative, result.hasNextPage()),
                    hasAuthoritativeMatchIds = hasAuthoritative,
                    isLoadingMore = false,
                    loadMoreError = null,
                ),
            )
        }
    } catch (cancelledException: CancellationException) {
        throw cancelledException
    } catch (exception: Exception) {
        if (generation != requestGeneration.get()) return
        _uiState.update {
            val state = it.selection as? FavoriteSuccess ?: return@update it
            // The error path checks only the generation, not the request key, before recording the
            // error.
            if (state.generation != generation) return@update it
            it.copy(selection = state.copy(isLoadingMore = false, loadMoreError = exception.message.orEmpty()))
        }
    }
}
