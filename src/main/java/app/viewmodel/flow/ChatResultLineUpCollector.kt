package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class ChatResultLineUpCollector(private val lineUp: MessageStream.ResultLineUp, private val viewModel: ChatBoxViewModel) {
    suspend operator fun invoke() {
        // There is no catch, so an error from LineUpFetcher reaches the caller after onCompletion
        // runs.
        flow { LineUpFetcher(lineUp).invoke(this) }
            .onCompletion { value -> ChatBoxHideLoading(viewModel).invoke(value) }
            .collect(TeamSuccessCollector(viewModel))
    }
}
