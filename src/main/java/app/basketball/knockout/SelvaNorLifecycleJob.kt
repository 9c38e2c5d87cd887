/*
 * Restarts current-season collection each time the activity reaches STARTED, and cancels it when
 * the lifecycle falls below that state.
 */
package app.basketball.knockout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

suspend fun observeCurrentSeason(activity: BBSelvaNorActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadCurrentSeason(activity)
    }
}
