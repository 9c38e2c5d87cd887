/*
 * Each time the fragment's view lifecycle reaches STARTED, bet-info collection starts through
 * MatchBetInfoCollectorStarter, and it is cancelled when the lifecycle drops below STARTED. The
 * passed scope is ignored.
 */
package app.daltavo.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope

class MatchBetInfoLifecycleStarter(private val fragment: DaltaVoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MatchBetInfoCollectorStarter(fragment).run()
        }
    }
}
