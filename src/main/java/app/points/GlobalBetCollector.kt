package app.points

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.CoroutineScope

// Run the global bet collector while the activity is at least started.
class GlobalBetCollector(
    private val activity: BaseActivity,
    private val model: GlobalBetViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the activity is destroyed; repeatOnLifecycle cancels the block on stop and
     * restarts it on each start.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, PrepareSuccessResult(activity, model))
    }
}
