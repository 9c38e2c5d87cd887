/*
 * Suspends while feeding the view model's SSE flow into an SseCollector2 for this fragment with
 * mode 1.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.viewmodel.MatchDetailsViewModel

suspend fun BallDataFragment.collectSseFlow() {
    (viewModel.value as MatchDetailsViewModel).getSseFlow().collect(SseCollector2(this,mode = 1))
}
