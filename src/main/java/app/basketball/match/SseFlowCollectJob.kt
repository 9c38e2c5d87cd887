/*
 * Collects the match view model's SSE flow for the status fragment using an SseCollector2 in mode
 * 3.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment

internal suspend fun collectBallSseFlow(fragment: BallMatchStatusFragment) {
    fragment.matchDetailsViewModelLazy
        .value
        .getSseFlow()
        .collect(SseCollector2(fragment, 3))
}
