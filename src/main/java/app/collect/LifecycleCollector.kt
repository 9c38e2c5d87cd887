/*
 * Collects the model's bet UI updates into an ActivityEventCollector for the adapter, restarting
 * each time the owner reaches STARTED and stopping below it.
 */
package app.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.errors.ActivityEventCollector
import com.tt.tosport.viewmodel.GlobalBetViewModel

internal suspend fun collectBetUi(
    owner: LifecycleOwner,
    model: GlobalBetViewModel,
    listener: HomeItemAdapter
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        model.betUiUpdates.collect(ActivityEventCollector(listener, 11))
    }
}
