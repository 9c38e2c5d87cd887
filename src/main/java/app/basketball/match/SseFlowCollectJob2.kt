/*
 * Collects the same SSE flow for the odds fragment, using SseCollector2 in mode 0.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew

internal suspend fun collectOddsSseFlow(fragment: BBOddsFragmentNew) {
    fragment.getMatchDetailsViewModel()
        .getSseFlow()
        .collect(SseCollector2(fragment, 0))
}
