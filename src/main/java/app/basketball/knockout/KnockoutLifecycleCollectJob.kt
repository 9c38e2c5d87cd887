/*
 * Collects knockout events only while the fragment is at least STARTED. Collection is cancelled on
 * stop and a fresh one begins each time the fragment starts again.
 */
package app.basketball.knockout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment

class KnockoutLifecycleCollectJob(
    private val fragment: BBKnockoutFragment
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            KnockoutFlowCollectJob(fragment).collect()
        }
    }
}
