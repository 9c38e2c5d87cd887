/*
 * Runs collectMatchList each time the fragment reaches CREATED, and cancels it when the lifecycle
 * drops below that state.
 */
package app.teamdetail3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.teamdetail.TeamContestFragment

suspend fun TeamContestFragment.collectWhileCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectMatchList()
    }
}
