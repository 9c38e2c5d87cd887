/*
 * Loads favorite matches for a refresh. On page 1 it also fills in today's matches unless
 * skipTodayCompletion is set, then writes the selection state. The generation argument is compared
 * with requestGeneration, so results from superseded loads are dropped on both the success and the
 * error path. With allowReuseHint and a current success state of the same request key, only the
 * total and matchIds are refreshed. Otherwise the items are rebuilt from this result alone.
 */
package com.tt.tosport.ui.home.favorite

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/**
 * 加载收藏比赛列表；第一页时补全当天比赛，完成后更新选中状态。
 */
suspend fun HomeFavoriteViewModel.LoadMatchesJob(
    key: String,
    filter: HomeFavoriteMatchRequest,
    page: Int,
    todayOption: TodayMatchRequestOption,
    skipTodayCompletion: Boolean,
    todayFlag: Boolean,
    todayKey: String,
    generation: Long,
    silentError: Boolean,
    allowReuseHint: Boolean,
) {
    // The key is taken from the filter once, so the success or error state is tagged with the same
    // value that the reuse check compares against.
    val requestKey = filter.key
    try {
        var result = this.requestMatches(key, filter)
        // Completion runs only for the first page. For example, page 2 returns the plain
        // requestMatches result.
        if (!skipTodayCompletion && page == 1) {
            result = this.requestCompleteTodayMatches(key, page, todayOption, todayFlag, todayKey, result)
        }
        // The check comes after both awaits, so a newer load that bumped requestGeneration in the
        // meantime wins.
        if (generation != requestGeneration.get()) return
        _uiState.update { current ->
            val state = current.selection as? FavoriteSuccess
            if (allowReuseHint && state != null && state.requestKey == requestKey) {
                // 复用当前同 key 的成功状态，只刷新总数与 matchIds
                val updated = FavoriteMatchHelper.applyRemoteMatchIds(
                    state = state,
                    remoteTotal = result.total,
                    matchIds = result.matchIds,
                    hasAuthoritativeMatchIds = result.hasAuthoritativeMatchIds,
                    hasNextPage = result.hasNextPage(),
                )
                return@update current.copy(selection = updated)
            }
            // 否则以本次结果重建选中状态
            val matchIds = result.matchIds
            val hasAuthoritative = result.hasAuthoritativeMatchIds
            // The merge starts from an empty list, so earlier items are discarded. Only the first
            // element of the returned pair is kept.
            val merged = FavoriteMatchHelper.mergeMatches(emptyList(), result.records).first
            val filtered = FavoriteMatchHelper.filterByMatchIds(merged, matchIds, hasAuthoritative)
            val reordered = FavoriteMatchHelper.reorderByIds(filtered, matchIds)
            val success = FavoriteSuccess(
                requestKey = requestKey,
                generation = generation,
                items = reordered,
                page = result.page,
                pageSize = result.pageSize,
                total = result.total,
                matchIds = matchIds,
                canLoadMore = FavoriteMatchHelper.resolveMissingFlag(reordered, matchIds, hasAuthoritative, result.hasNextPage()),
                hasAuthoritativeMatchIds = hasAuthoritative,
                isLoadingMore = false,
                loadMoreError = null,
            )
            current.copy(selection = success)
        }
    } catch (cancelledException: CancellationException) {
        throw cancelledException
    } catch (exception: Exception) {
        // A stale generation or silentError leaves the current selection untouched rather than
        // replacing it with FavoriteError.
        if (generation != requestGeneration.get() || silentError) return
        _uiState.update {
            it.copy(selection = FavoriteError(requestKey, generation, exception.message.orEmpty()))
        }
    }
}
