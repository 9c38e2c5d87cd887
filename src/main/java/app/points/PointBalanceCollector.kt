/*
 * Reads a two-part point response and updates the header row. Index 0 holds the balance and index
 * 1 holds the reward list. Both are parsed with Gson into one PointHeaderModel for the header
 * adapter.
 */
package app.points

import com.google.gson.Gson
import com.tt.tosport.response.PointBalanceResponse
import com.tt.tosport.response.PointHeaderModel
import com.tt.tosport.response.PointRewardResponse
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.MyPointsActivityLoadPointDataRewardTypeClosure1x3x1
import kotlinx.coroutines.flow.FlowCollector

// Build balance and task reward models, refresh the header adapter, and store the balance.
class PointBalanceCollector(private val activity: MyPointsActivity) : FlowCollector<List<String>> {
    /**
     * The list needs at least two elements; a shorter list throws before anything changes.
     */
    override suspend fun emit(JSONArray: List<String>) {
        val balanceModel = Gson().fromJson(JSONArray[0], PointBalanceResponse.Result::class.java)
        val typeToken = MyPointsActivityLoadPointDataRewardTypeClosure1x3x1().type
        // A null result leaves both task reward slots of the header null.
        val rewardList: ArrayList<PointRewardResponse.Result>? = Gson().fromJson(JSONArray[1], typeToken)
        // firstOrNull keeps only the first reward of each task type "1" and "2". Later duplicates
        // are ignored.
        val pointHeader = PointHeaderModel(
            balanceModel.balance,
            rewardList?.firstOrNull { it.taskType == "1" },
            rewardList?.firstOrNull { it.taskType == "2" }
        )
        activity.pointHeadAdapter.header = pointHeader
        // The "update" payload requests a partial rebind of position 0 rather than a full rebind.
        activity.pointHeadAdapter.notifyItemChanged(0, "update")
        activity.currentTaskType = balanceModel.balance
    }
}
