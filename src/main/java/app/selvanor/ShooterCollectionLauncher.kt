/*
 * Collects leaguePlayerGoals into a ShooterCollector while the fragment is STARTED, restarting on
 * each return to that state; launch suspends until destruction.
 */
package app.selvanor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.selvanor.ShooterFragment

class ShooterCollectionLauncher(private val fragment: ShooterFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.leaguePlayerGoals.collect(ShooterCollector(fragment))
        }
    }
}
