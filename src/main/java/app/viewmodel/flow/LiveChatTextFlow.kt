package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.o_2

suspend fun LiveChatTextFlow(
    response: MessageStream.ResponseTextLive,
    viewModel: ChatBoxViewModel
) {
    // The finisher is wrapped around the live response flow, and each text chunk goes to the chat
    // box collector.
    o_2(
        flow(LiveResponseFlow(response)),
        ChatBoxLiveTextLoadingFinisher(viewModel)
    )
        .collect(ChatBoxLiveTextCollector(viewModel))
}
