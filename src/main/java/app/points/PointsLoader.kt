package app.points

import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector

// Load the point balance and reward data and bind them to the header.
class PointsLoader(
    private val activity: MyPointsActivity,
    private val filters: Map<String, Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fetching runs on IO. The error handler uses id 0 and the completion action uses ids 3/1.
        activity.matchDetailsViewModel.value
            .pointDisplay(filters)
            .flowOn(Dispatchers.IO)
            .catch(PointsErrorLambda(activity, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(DravaRenAmountAction(3, 1))
            .collect(PointBalanceCollector(activity) as FlowCollector<Any?>)
    }
}
