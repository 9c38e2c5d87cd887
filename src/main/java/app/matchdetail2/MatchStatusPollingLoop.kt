/*
 * Every five seconds, after a first five-second wait, checks whether the match status is known,
 * not completed and last updated at least ten seconds ago. If so, it asks the fragment to refresh.
 * The loop ends once the given scope is no longer active.
 */
package app.matchdetail2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.tt.tosport.ui.matchdetail.MatchStatusFragment

class MatchStatusPollingLoop(private val fragment: MatchStatusFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        delay(5000)

        while (true) {
            if (fragment.matchStatus != -1 &&
                !fragment.viewModel.sportType.isCompleted(fragment.matchStatus) &&
                fragment.lastUpdateTime != 0L) {

                val diff = System.currentTimeMillis() - fragment.lastUpdateTime
                if (diff >= 10000) {
                    // Skips the refresh when detached, already refreshing or without a stream id.
                    if (fragment.isAdded && !fragment.refreshing && fragment.streamId.isNotEmpty()) {
                        fragment.refreshData()
                    }
                }
            }

            if (!scope.isActive) break
            delay(5000)
        }
    }
}
