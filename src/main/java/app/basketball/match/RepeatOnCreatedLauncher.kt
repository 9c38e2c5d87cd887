/*
 * Restarts snap token collection each time the activity reaches CREATED; launch suspends until the
 * activity is destroyed.
 */
package app.basketball.match

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity

class RepeatOnCreatedLauncher(
    val activity: BallMatchDetailActivity
) {

    suspend fun launch() {
        val state = Lifecycle.State.CREATED
        activity.repeatOnLifecycle(state) { SnapTokenCollector(activity).collect() }
    }
}
