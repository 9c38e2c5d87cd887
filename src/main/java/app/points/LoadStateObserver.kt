package app.points

import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Keep the refresh indicator in sync with the adapter's load states.
class LoadStateObserver(private val activity: MyPointsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update when a newer load state arrives.
        activity.pointAdapter.loadStateFlow.collectLatest(RefreshLayoutCollector(activity))
    }
}
