/*
 * Handles a successful point claim reply: the JSON is parsed for the new balance, which is
 * published as a fragment result, written into the header data for the claimed task type and
 * stored on the activity. When the header adapter holds no data yet, it returns right after
 * publishing, so the header, the stored balance and the analytics event are all left untouched.
 */
package com.tt.tosport.ui.profile

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.response.PointReceiveResponse

import kotlinx.coroutines.flow.FlowCollector

class RedeemPointsActivityReceivePointClosure1x2(
    private val activity: RedeemPointsActivity,
    private val taskType: String
) : FlowCollector<String> {
    override suspend fun emit(result: String) {
        val receiveResult = Gson().fromJson(result, PointReceiveResponse.Result::class.java)
        // Publish the new balance as a fragment result
        val fragmentResult = Bundle()
        fragmentResult.putString("balance", receiveResult.balance)
        activity.supportFragmentManager.setFragmentResult("point_balance", fragmentResult)
        
        // Update UI state
        val current = activity.pointHeadAdapter.currentData ?: return
        // Task type 1 marks the daily reward collected and 2 the consecutive reward; any other
        // value leaves the header data as it was.
        val updatedData = when (taskType) {
            "1" -> current.copy(
                balance = receiveResult.balance,
                dailyReward = current.dailyReward?.copy(collected = true)
            )
            "2" -> current.copy(
                balance = receiveResult.balance,
                consecutiveReward = current.consecutiveReward?.copy(collected = true)
            )
            else -> current
        }
        activity.pointHeadAdapter.updateData(updatedData)
        activity.pointBalance = receiveResult.balance
        
        // Track event
        if (taskType == "1") {
            FirebaseAnalytics.getInstance(activity).logEvent("click_claim_daily_reward", null)
        } else {
            FirebaseAnalytics.getInstance(activity).logEvent("click_claim_streak_reward", null)
        }
    }
}
