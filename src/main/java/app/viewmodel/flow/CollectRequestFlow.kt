/*
 * Emits a loading-start event, then posts an add or cancel favorite request for a match or sport
 * item on the IO dispatcher and updates the favorite store. It then emits a success or error
 * event, and finally a loading-end event.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<FavoriteBookmarkEvent>.collectRequestFlow(
    bizId: String,
    collected: Boolean,
    bizType: String,
    sportsType: String,
    isMatch: Boolean,
    favoriteTag: String,
) {
    emit(FavoriteBookmarkEvent(bizId, collected, Event.LoadingEvent(true)))
    try {
        val params = mapOf(
            "bizType" to bizType,
            "bizId" to bizId,
            "sportsType" to sportsType,
        )
        // The two flags pick one of four endpoints. For example, isMatch=true with collected=false
        // gives the match cancel URL, and isMatch=false with collected=true gives the sport add
        // URL.
        val url = when {
            isMatch && collected -> ApiEndpoints.getMatchAddFavoriteUrl(bizType)
            isMatch -> ApiEndpoints.getMatchCancelFavoriteUrl(bizType)
            collected -> ApiEndpoints.getSportAddFavoriteUrl(bizType)
            else -> ApiEndpoints.getSportCancelFavoriteUrl(bizType)
        }
        val resultJson = withContext(Dispatchers.IO) { JsonPostRequest(url, params)() }
        // This line runs only after the request returns, so a failed request leaves the store
        // unchanged.
        FavoriteEntityStore.updateFromPayload(favoriteTag, params, collected)
        emit(FavoriteBookmarkEvent(bizId, collected, Event.SuccessEvent(resultJson)))
    } catch (cancellationException: CancellationException) {
        // Rethrown so that cancellation is not reported as an error event.
        throw cancellationException
    } catch (throwable: Throwable) {
        emit(FavoriteBookmarkEvent(bizId, collected, Event.ErrorEvent(throwable.message.orEmpty())))
    } finally {
        // The end of loading is reported on every path, also on cancellation.
        emit(FavoriteBookmarkEvent(bizId, collected, Event.LoadingEvent(false)))
    }
}
