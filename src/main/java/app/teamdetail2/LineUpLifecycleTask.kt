/*
 * Collects the view model's teamLineUp flow into a LineUpEventCollector. repeatOnLifecycle starts
 * collection each time the fragment reaches STARTED, cancels it when the fragment drops below
 * STARTED, and suspends until the lifecycle is destroyed.
 */
package app.teamdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment

suspend fun runLineUpLifecycle(fragment : BBTeamLineUpFragment) {

    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

        fragment
                .viewModel
                .teamLineUp
                .collect(LineUpEventCollector(fragment))

    }
}
