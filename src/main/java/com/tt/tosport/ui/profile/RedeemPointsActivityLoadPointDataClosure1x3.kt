/*
 * Collects a two-element list of JSON strings and turns it into the points header data shown by
 * the activity's header adapter, also storing the parsed balance on the activity.
 */
package com.tt.tosport.ui.profile

import com.google.gson.Gson
import com.tt.tosport.response.PointBalanceResponse
import com.tt.tosport.response.PointHeaderModel
import com.tt.tosport.response.PointRewardResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class RedeemPointsActivityLoadPointDataClosure1x3(
    private val activity: RedeemPointsActivity
) : FlowCollector<List<String>> {
    override suspend fun emit(rewards: List<String>) {
        // Index 0 must hold the balance JSON and index 1 the reward list JSON.
        val balanceResult = Gson().fromJson(rewards[0], PointBalanceResponse.Result::class.java)
        val listType = RewardListTypeToken().type
        val rewardList = Gson().fromJson<ArrayList<PointRewardResponse.Result>>(rewards[1], listType)
        
        // When no reward has the matching taskType, find yields null for that slot.
        val headerModel = PointHeaderModel(
            balance = balanceResult.balance,
            dailyReward = rewardList?.find { it.taskType == "1" },
            consecutiveReward = rewardList?.find { it.taskType == "2" }
        )
        activity.pointHeadAdapter.updateData(headerModel)
        activity.pointBalance = balanceResult.balance
    }
}
