/*
 * Runs as a coroutine body that waits ten seconds and then calls the fragment's dismissDialogs
 * every ten seconds until the passed scope stops being active, so the first call comes only after
 * the initial delay.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BBOddsRefreshCoroutine(
    val fragment: BBOddsFragmentNew,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every 10 seconds while the scope is still active
        delay(10000L)
        while (scope.isActive) {
            fragment.dismissDialogs()
            delay(10000L)
        }
    }
}
