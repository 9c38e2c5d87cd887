/*
 * Routes the chat view model's match flow into a MatchSearchEventCollector.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun AiChatMatchCollector(fragment: AIChatFragment) {
    with(fragment) {
        chatBoxViewModel.match.collect(MatchSearchEventCollector(this))
    }
}
