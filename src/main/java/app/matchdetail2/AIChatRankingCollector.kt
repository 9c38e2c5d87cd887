/*
 * Feeds every event of the view model's ranking flow to AIChatEventCollector5 until cancelled.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatRankingCollector(private val fragment: AIChatFragment) {
    suspend operator fun invoke() {
        fragment.chatBoxViewModel.ranking.collect(AIChatEventCollector5(fragment))
    }
}
