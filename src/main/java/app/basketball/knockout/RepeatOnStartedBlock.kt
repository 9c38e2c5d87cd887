/*
 * Collects league info only while the activity is at least STARTED: collection is cancelled when
 * it stops and restarted on the next start.
 */
package app.basketball.knockout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

class RepeatOnStartedBlock constructor(private val activity: BBSelvaNorActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LeagueInfoCollectJob(activity).invoke()
        }
    }
}
