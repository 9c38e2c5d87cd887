/*
 * Feeds the view model's current-season events to a CurrentSeasonCollector, collecting only while
 * the activity is at least STARTED.
 */
package app.selvanor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.selvanor.SelvaNorActivity

internal suspend fun SelvaNorActivity.currentSeasonLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.currentSeason.collect(CurrentSeasonCollector(this@currentSeasonLifecycleJob))
    }
}
