package app.points

import android.os.Bundle
import app.util2.JsonRequestHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.PointReceiveResponse
import com.tt.tosport.ui.MyPointsActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of a claim-reward request for [MyPointsActivity].
 * Broadcasts the new balance as a fragment result, updates the header adapter and logs analytics.
 */
class PointsBalanceCollector(
    val activity: MyPointsActivity,
    val rewardType: String?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // value must be the JSON response string; any other type throws ClassCastException here.
        val res = JsonRequestHelper.fromJson(
            PointReceiveResponse.Result::class.java,
            value as String
        )

        // Notify any listening fragments of the updated balance
        val bundle = Bundle().apply { putString("balance", res.balance) }
        // The balance is broadcast before the header check, so listeners get it even when the
        // header has no data.
        activity.supportFragmentManager.setFragmentResult("point_balance", bundle)

        // Without header data there is nothing left to update
        val currentHeader = activity.pointHeadAdapter.header ?: return
        // Type "1" marks the daily reward as claimed and "2" the consecutive one. Any other type
        // keeps the header unchanged, but it is still reassigned and refreshed.
        val updatedHeader = when (rewardType) {
            "1" -> {
                currentHeader.copy(
                    balance = res.balance,
                    dailyReward = currentHeader.dailyReward?.copy(isClaimed = true)
                )
            }

            "2" -> {
                currentHeader.copy(
                    balance = res.balance,
                    consecutiveReward = currentHeader.consecutiveReward?.copy(isClaimed = true)
                )
            }

            else -> currentHeader
        }
        // Replace the header data and refresh its row
        activity.pointHeadAdapter.header = updatedHeader
        // The "update" payload lets the header row do a partial rebind instead of a full one.
        activity.pointHeadAdapter.notifyItemChanged(0, "update")

        activity.currentTaskType = res.balance
        val analytics = FirebaseAnalytics.getInstance(activity)
        // Every value other than "1", including null, logs the streak event.
        if (rewardType == "1") {
            analytics.logEvent("click_claim_daily_reward", null)
        } else {
            analytics.logEvent("click_claim_streak_reward", null)
        }
    }
}
