package app.matchdetail2

import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun matchClockTicker(scope: CoroutineScope, activity: MatchDetailActivity) {
    while (scope.isActive) {
        activity.updateMatchClock()
        // wait until the start of the next whole second
        val l = 1_000L - (System.currentTimeMillis() % 1_000L)
        delay(l)
    }
}
