/*
 * While the fragment is at least STARTED, collects the view model's matchHistory into a new
 * ScoreBoardEventCollector; collection stops on STOP and restarts on the next START.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment

class ScoreBoardStarter(private val fragment: ScoreBoardFragment) {

    suspend fun start() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.value.matchHistory.collect(ScoreBoardEventCollector(fragment))
        }
    }
}
