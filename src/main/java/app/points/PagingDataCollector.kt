package app.points

import androidx.paging.PagingData
import com.tt.tosport.response.PointHistoryResponse.ResultX1
import com.tt.tosport.ui.MyPointsActivity

// Submit each paged point-history refresh to the activity adapter.
class PagingDataCollector(private val activity: MyPointsActivity) : suspend (PagingData<ResultX1>) -> Unit {
    override suspend fun invoke(it: PagingData<ResultX1>) {
        // submitData suspends until the next page stream replaces it, which is why collectLatest
        // upstream cancels it.
        activity.pointAdapter.submitData(it)
    }
}
