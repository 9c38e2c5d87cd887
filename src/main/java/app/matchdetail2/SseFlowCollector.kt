/*
 * Collects the activity view model's sseFlow into an SseCollector2 built with this activity and 5.
 */
package app.matchdetail2

import app.basketball.match.SseCollector2
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

suspend fun SseFlowCollector(activity: MatchDetailActivity) {
    with(activity) {
        viewModel.sseFlow.collect(
            SseCollector2(this, 5)
        )
    }
}
