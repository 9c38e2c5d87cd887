/*
 * Collects the view model's leagueKnockout flow into a new KnockoutEventHandler while started,
 * cancelling on stop and restarting on each start.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment

/**
 * Lifecycle-scoped collection of the knockout ViewModel flow (started).
 */
suspend fun KnockoutFragment.collectKnockoutWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        selvaNorViewModel.leagueKnockout.collect(KnockoutEventHandler(this@collectKnockoutWhenStarted))
    }
}
