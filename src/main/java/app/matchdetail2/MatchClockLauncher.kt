/*
 * Ticks the match clock while the activity is STARTED; stopping cancels the ticker, and restarting
 * launches a new one.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

suspend fun matchClockLauncher(activity: MatchDetailActivity) {
    activity.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        matchClockTicker(this, activity)
    }
}
