/*
 * Runs both statistics collectors while the fragment's view is at least STARTED, cancelling them
 * below that state and restarting them on return.
 */
package app.player.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.tt.tosport.ui.player.PlayerStatisticsFragment

class StatisticsLifecycleCollector(
    private val fragment: PlayerStatisticsFragment
) {

    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            // This is launched separately because collect suspends, which lets both flows be
            // collected at the same time.
            launch { StatisticsCompetitionsCollector(fragment).invoke() }
            PlayerStatisticsCollector(fragment).invoke()
        }
    }
}
