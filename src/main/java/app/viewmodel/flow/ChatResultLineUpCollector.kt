/*
 * Feeds the strings that LineUpFetcher emits for one lineup message into the chat view model's
 * team state, then runs ChatBoxHideLoading when the flow ends.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class ChatResultLineUpCollector(private val lineUp: MessageStream.ResultLineUp, private val viewModel: ChatBoxViewModel) {
    suspend operator fun invoke() {
        // There is no flowOn or catch, so the fetch runs in the caller's context and any error
        // passes through ChatBoxHideLoading before reaching the caller.
        flow<String> { LineUpFetcher(lineUp).invoke(this) }
            .onCompletion(ChatBoxHideLoading(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(TeamSuccessCollector(viewModel) as FlowCollector<Any?>)
    }
}
