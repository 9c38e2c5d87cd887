package app.points

import androidx.paging.PagingData
import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Bind the paged point history flow to the adapter submission pipeline.
class PointHistoryObserver(private val activity: MyPointsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, each new PagingData cancels the previous submission.
        activity.matchDetailsViewModel.value
            .pointHistoryFlow
            .collectLatest(PagingDataCollector(activity) as suspend (PagingData<Any>) -> Unit)
    }
}
