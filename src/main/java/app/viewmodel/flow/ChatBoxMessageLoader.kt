package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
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
        // searchText is the match id: the AI service's prediction for that match goes to _predict.
        viewModel._predict.value = Event.LoadingEvent(true)
        MatchPredictUrlFlow(searchText)
            .flowOn(Dispatchers.IO)
            .catch(ChatBoxPredictErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(ChatBoxPredictLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(ChatPredictCollector(viewModel))
    }

}
