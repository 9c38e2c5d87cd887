/*
 * The DaltaVoStartJobs block runs each time the fragment's view lifecycle reaches STARTED and is
 * cancelled when the lifecycle drops below STARTED. The passed scope is ignored, which lets the
 * class serve directly as a launch block.
 */
package app.daltavo.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope

class UiStateLifecycleStarter(private val fragment: DaltaVoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, DaltaVoStartJobs(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
