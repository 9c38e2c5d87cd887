/*
 * Passes each live text value from the chat view model to AIChatEventCollector4.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun aIChatLiveTextCollector(fragment: AIChatFragment) {
    fragment.chatBoxViewModel.liveText.collect(AIChatEventCollector4(fragment))
}
