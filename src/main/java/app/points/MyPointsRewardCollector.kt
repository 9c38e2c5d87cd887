/*
 * Claims a points reward for MyPointsActivity: the coroutine object delegates to an extension that
 * runs getPointReward's flow upstream on the IO dispatcher. Errors are routed to PointsErrorLambda
 * and results go to PointsBalanceCollector in the collector's context.
 */
package app.points

import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Collects getPointReward results on the IO dispatcher and passes them to [PointsBalanceCollector].
 */
suspend fun MyPointsActivity.collectMyPointsRewards(
    requestParams: Map<String, String>,
    rewardType: String
) {
    // flowOn moves only the upstream request; catch and collect still run in the caller's context,
    // and catch sees only upstream failures.
    matchDetailsViewModel.value.getPointReward(requestParams)
        .flowOn(Dispatchers.IO)
        .catch(PointsErrorLambda(this, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .collect(PointsBalanceCollector(this, rewardType))
}

/** The coroutine MyPointsActivity.receivePoint launches: claims [rewardType] with [requestParams]. */
class MyPointsRewardCollector(
    private val activity: MyPointsActivity,
    private val requestParams: Map<String, String>,
    private val rewardType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectMyPointsRewards(requestParams, rewardType)
}
