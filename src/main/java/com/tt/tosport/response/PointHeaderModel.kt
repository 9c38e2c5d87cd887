package com.tt.tosport.response

/**
 * The head of the points screen: the balance and the two reward tasks, either of which may be
 * missing.
 */
data class PointHeaderModel(
    val balance: String,
    val dailyReward: PointRewardResponse.Result?,
    val consecutiveReward: PointRewardResponse.Result?
)
