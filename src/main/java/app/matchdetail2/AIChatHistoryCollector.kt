/*
 * Collects the fragment view model's history flow with an AIChatEventHandler, suspending until
 * that flow completes or the calling coroutine is cancelled.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

/**
 * 收集 AI 聊天历史流，交给 AIChatEventHandler 处理
 */
class AIChatHistoryCollector(private val fragment : AIChatFragment) {

    suspend fun collect() {
        fragment.chatBoxViewModel.history.collect(AIChatEventHandler(fragment))
    }
}
