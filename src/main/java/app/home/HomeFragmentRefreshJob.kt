/*
 * Waits 100 ms, then copies and clears the fragment's pending screen states. It hands that
 * snapshot to TabPageChangeCallback on the main thread, within the view's lifecycle scope.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import com.tt.tosport.ui.home.NewHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun refreshHomeFragment(fragment: NewHomeFragment) {
    val pageHolder = fragment
    delay(100L)
    val stateMap = pageHolder.pendingStateMap
    if (stateMap.isEmpty()) return
    val screenStateEntries = ArrayList<ScreenState>(stateMap.values)
    stateMap.clear()
    if (screenStateEntries.isEmpty()) return
    pageHolder.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
        TabPageChangeCallback(pageHolder, screenStateEntries)
    }
}
