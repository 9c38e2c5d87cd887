/*
 * Builds a coroutine body that passes each event from the profile controller's event flow to the
 * fragment's handleEvent until its scope is cancelled or the flow ends.
 */
package app.welberen

import com.tt.tosport.ui.welberen.ExpertProfileFragment
import kotlinx.coroutines.CoroutineScope

internal fun expertProfileEventCollector(
    fragment: ExpertProfileFragment,
): suspend CoroutineScope.() -> Unit = {
    fragment.profileController.eventFlow.collect { event ->
        fragment.handleEvent(event)
    }
}
