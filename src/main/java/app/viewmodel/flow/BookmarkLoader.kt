/*
 * Loads the bookmark list for a ChatBoxViewModel: invoke marks _bookmark as loading, then runs
 * FavoriteMatchListFlow on the IO dispatcher. Failures go to ChatBoxBookmarkErrorHandler, the end
 * of the flow goes to ChatBoxBookmarkLoadingStop, and each value goes to ChatBoxBookmarkCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class BookmarkLoader(
    private val viewModel: ChatBoxViewModel,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke() {
        // This is set before the flow is collected, so it is in place before any handler below can
        // replace it.
        viewModel._bookmark.value = Event.LoadingEvent(true)

        FavoriteMatchListFlow(params)
            .flowOn(Dispatchers.IO)
            .catch(ChatBoxBookmarkErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(ChatBoxBookmarkLoadingStop(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(ChatBoxBookmarkCollector(viewModel) as FlowCollector<Any?>)
    }
}
