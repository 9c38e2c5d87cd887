package app.points

import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.CoroutineScope

// Reload the point data and ask the paging adapter for a fresh load.
class PointsAdapterRefresher(private val activity: MyPointsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The header data reloads before the paged list refresh is requested.
        activity.loadPoints()
        activity.pointAdapter.refresh()
    }
}
