/*
 * Feeds a live text response through LiveResponseFlow and hands each item to
 * ChatBoxLiveTextCollector; ChatBoxLiveTextLoadingFinisher runs once the flow ends.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun LiveChatTextFlow(
    response: MessageStream.ResponseTextLive,
    viewModel: ChatBoxViewModel
) {
    // No catch is attached, so an error still reaches the caller after the finisher has run.
    flow { LiveResponseFlow(response).invoke(this) }.onCompletion(
        ChatBoxLiveTextLoadingFinisher(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit
    )
        .collect(ChatBoxLiveTextCollector(viewModel) as FlowCollector<Any?>)
}
