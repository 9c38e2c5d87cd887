package app.viewmodel.flow

import app.network.ApiClient
import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * ChatBoxMessageLoader —— 从 ChatBoxViewModel 中抽离的独立组件。
 *
 * <p>职责单一：负责聊天框消息的网络请求。</p>
 */
class ChatBoxMessageLoader(
    private val viewModel: ChatBoxViewModel,
    private val searchText: String
) {

    /**
     * 根据搜索文本从服务器拉取聊天消息，
     * 异步请求后通过 Event 回传到 UI 层。
     */
    suspend fun load() {
        // The query is URL-encoded as UTF-8 so spaces and symbols survive in q. An empty
        // searchText sends q= with no value.
        flow {
            emit(
                ApiClient.get(
                    "$URL_PUSHER_CHAT_SERVICE/api/message?q=" + URLEncoder.encode(searchText, "UTF-8")
                )
            )
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                viewModel.throwable = throwable
                // No loading event is sent here. The empty onCompletion leaves the state unchanged
                // on success, error or cancellation.
                viewModel._searchMessages.value = Event.ErrorEvent(throwable)
            }
            .onCompletion {
            }
            .collect { result -> viewModel._searchMessages.value = Event.NormalEvent(result) }
    }

}
