/*
 * Collects the view model's snapToken flow into EventLogger.INSTANCE while the activity is at
 * least CREATED.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import app.basketball.match.EventLogger
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class ActivityCreatedStarter(private val activity: MatchDetailActivity) {

    suspend fun start() {
        // repeatOnLifecycle suspends start() until the activity is destroyed and restarts
        // collection each time the lifecycle re-enters CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.matchDetailsViewModel.snapToken.collect(EventLogger.INSTANCE)
        }
    }
}
