/*
 * Builds a coroutine body that runs the detail state collector each time the view lifecycle
 * reaches STARTED and cancels it below that. It returns only when that lifecycle is destroyed.
 */
package app.welberen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import kotlinx.coroutines.CoroutineScope

internal fun welbeRenDetailLifecycleCollector(
    fragment: WelbeRenDetailFragment,
): suspend CoroutineScope.() -> Unit = {
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        welbeRenDetailStateCollector(fragment),
    )
}
