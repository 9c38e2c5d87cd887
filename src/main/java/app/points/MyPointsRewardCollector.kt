package app.points

import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects getPointReward results on the IO dispatcher and passes them to [PointsBalanceCollector].
 */
suspend fun MyPointsActivity.collectMyPointsRewards(
    requestParams: Map<String, String>,
    rewardType: String
) {
    // flowOn moves only the upstream request to IO; catchErrors and the collector run in the
    // caller's context, so UI updates stay there.
    matchDetailsViewModel.value.getPointReward(requestParams)
        .flowOn(Dispatchers.IO)
        .catchErrors(this)
        .collect(PointsBalanceCollector(this, rewardType))
}
