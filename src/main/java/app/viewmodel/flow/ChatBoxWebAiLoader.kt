/*
 * Suspends until FlowBranchSelector over webAiChatHost with selector 0 yields its first value.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.first

internal suspend fun loadChatBoxWebAi(viewModel: ChatBoxViewModel): Any? {
    return FlowBranchSelector(viewModel.webAiChatHost, 0).first()
}
