/*
 * Feeds every match-result emission from the view model into the AI chat collector.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun AIChatMatchResultLauncher(fragment: AIChatFragment) {
    fragment.chatBoxViewModel.matchResult.collect(AIChatMatchResultCollector(fragment))
}
