/*
 * The first refresh happens only after an initial 10-second wait. Live status is checked before
 * that wait, before each refresh and before each later wait, so the loop ends soon after the match
 * stops being live or the scope is cancelled.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Refreshes shop history and bet info every 10 seconds while the match status allows it
suspend fun matchBetRefreshLoop(scope: CoroutineScope, activity: MatchDetailActivity) {
    if (!scope.isActive) return

    val shouldPoll = MatchDetailActivity.isLiveStatus(activity.matchVo?.statusId)
    if (!shouldPoll) return

    delay(10_000L)

    while (true) {
        if (!scope.isActive) return

        val poll = MatchDetailActivity.isLiveStatus(activity.matchVo?.statusId)
        if (!poll) return

        activity.betViewModel().getShopHistory(activity.matchInfo.ballType)
        // The bet info request carries a map that holds only matchId.
        activity.betViewModel().getMatchBetInfo(
            hashMapOf(
                Pair("matchId", activity.matchId)
            )
        )

        if (!scope.isActive) return
        val stillPoll = MatchDetailActivity.isLiveStatus(activity.matchVo?.statusId)
        if (!stillPoll) return
        delay(10_000L)
    }
}
