/*
 * Loads chat-box match data for a token and maxId by running MatchSearchFlow2's flow on the IO
 * dispatcher and handing errors, completion and values to handlers bound to ChatBoxViewModel.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.ChatBoxViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun ChatBoxLoader(token: String, maxId: Int, viewModel: ChatBoxViewModel) {
    // Unlike the captcha and player loaders, no loading event is posted before collecting.
    MatchSearchFlow2(token, maxId).create().flowOn(Dispatchers.IO).catch(ChatMatchErrorEmitter(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(MatchLoadingEnd(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(MatchCollector(viewModel))
}
