/*
 * Restarts event collection each time the fragment reaches STARTED and cancels it when the
 * fragment falls below that state, so no events are handled while it is stopped.
 */
package app.basketball.match

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment

internal suspend fun observeMatchStatusLifecycle(fragment: BallMatchStatusFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMatchEvents(fragment)
    }
}
