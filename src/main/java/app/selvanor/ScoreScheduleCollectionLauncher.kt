/*
 * Collects the view model's deleteFavourite stream while the fragment is at least CREATED,
 * restarting on each return to that state; launch suspends until destruction.
 */
package app.selvanor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment

class ScoreScheduleCollectionLauncher(private val fragment: ScoreScheduleFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.value.deleteFavourite.collect(ScoreScheduleCollector(fragment))
        }
    }
}
