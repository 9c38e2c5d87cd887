/*
 * Fetches the favorite list in the background and syncs competition and team ids into
 * FavoriteEntityStore without touching the UI state. Failures other than cancellation are ignored.
 */
package com.tt.tosport.ui.home.favorite

import java.util.concurrent.CancellationException

/**
 * 后台拉取收藏列表并同步到 FavoriteEntityStore，结束时清除对应的 coverageRequestKey。
 */
suspend fun HomeFavoriteViewModel.ObserveMessagesCoroutine(
    key: String,
    pageIndex: Int,
    favoriteSink: FavoriteEntitySyncToken,
    requestKey: String,
) {
    try {
        val response = this.requestFavoriteList(key, pageIndex)
        FavoriteEntityStore.applySync(
            favoriteSink,
            response.competitionList.orEmpty().mapNotNull { it.competitionId },
            response.teamList.orEmpty().mapNotNull { it.teamId },
        )
    } catch (cancelledException: CancellationException) {
        throw cancelledException
    } catch (exception: Exception) {
        // 后台 coverage 拉取失败时静默忽略，不影响主页面展示
    } finally {
        // The key is cleared only if it still matches this call's key, so a newer request's key is
        // kept.
        if (coverageRequestKey == requestKey) {
            coverageRequestKey = null
        }
    }
}
