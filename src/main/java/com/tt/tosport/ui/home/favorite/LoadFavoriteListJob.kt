/*
 * Fetches the favorite list for one sport and page, then throws the response away if the UI
 * state's ball type, user scope or date page changed while the request was in flight. Otherwise it
 * syncs the competition and team ids into FavoriteEntityStore and publishes picker data as
 * SuccessState. Other failures become ErrorState.
 */
package com.tt.tosport.ui.home.favorite

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/**
 * 拉取收藏列表，同步到 FavoriteEntityStore 后更新 picker 状态。
 */
suspend fun HomeFavoriteViewModel.LoadFavoriteListJob(
    sportKey: String,
    pageIndex: Int,
    filterKey: String,
    favoriteSink: FavoriteEntitySyncToken,
) {
    try {
        val response = this.requestFavoriteList(sportKey, pageIndex)
        // 请求期间基础过滤上下文变化时，旧数据直接丢弃
        val current = _uiState.value
        if (current.ballType != sportKey || current.userScopeKey != filterKey || current.datePage != pageIndex) return

        // The store is synced before the picker is published. Entries with a null id are skipped
        // by mapNotNull.
        FavoriteEntityStore.applySync(
            favoriteSink,
            response.competitionList.orEmpty().mapNotNull { it.competitionId },
            response.teamList.orEmpty().mapNotNull { it.teamId },
        )
        _uiState.update { it.copy(picker = SuccessState(HomeFavoritePickerBuilder.buildPickerData(response))) }
    } catch (cancelledException: CancellationException) {
        // Catching Exception would also catch cancellation, so it is rethrown to stop the
        // coroutine instead of showing an error.
        throw cancelledException
    } catch (exception: Exception) {
        _uiState.update { it.copy(picker = ErrorState(exception.message.orEmpty())) }
    }
}
