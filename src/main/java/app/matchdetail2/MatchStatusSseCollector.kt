/*
 * Forwards each event of the view model's SSE flow to SseCollector2, built with 6, until
 * cancelled.
 */
package app.matchdetail2

import app.basketball.match.SseCollector2
import com.tt.tosport.ui.matchdetail.MatchStatusFragment

class MatchStatusSseCollector(private val fragment: MatchStatusFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.sseFlow.collect(SseCollector2(fragment, 6))
    }
}
