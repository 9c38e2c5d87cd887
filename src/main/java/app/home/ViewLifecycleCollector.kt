/*
 * While the fragment's view is at least STARTED, it collects both the state flow and the events
 * flow of welbeRenController into NewHomeFlowCollector instances tagged 0 and 1.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.home.NewHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewLifecycleCollector(
    private val fragment: NewHomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block is restarted each time the view reaches STARTED and cancelled when the view
        // falls below it.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collect suspends, so state is collected in a child coroutine, which lets the events
            // collection on the next line run alongside it.
            launch { fragment.welbeRenController.state.collect(NewHomeFlowCollector(fragment, 0)) }
            fragment.welbeRenController.events.collect(NewHomeFlowCollector(fragment, 1))
        }
    }
}
