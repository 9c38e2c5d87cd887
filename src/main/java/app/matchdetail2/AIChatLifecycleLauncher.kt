/*
 * Binds prediction collection to the fragment lifecycle: the block starts at CREATED, is cancelled
 * below it, and restarts on re-entry.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.CoroutineScope

/** Runs [AIChatPredictSuspendLambda] while the fragment is at least created. */
class AIChatLifecycleLauncher(val fragment: AIChatFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, AIChatPredictSuspendLambda(fragment))
    }
}
