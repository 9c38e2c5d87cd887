/*
 * The fragment's data is reloaded every ten seconds while the given scope is active. The first
 * reload happens only after an initial ten-second wait.
 */
package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RefreshLoop(private val fragment: DaltaVoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        delay(10_000L)
        while (scope.isActive) {
            fragment.loadData()
            // The interval is counted from the end of each loadData call. Cancellation during
            // delay ends the loop at that point.
            delay(10_000L)
        }
    }
}
