package com.tt.tosport.ui.matchdetail.bet

/**
 * Calculation result: entry amount and reward.
 */
data class SingleRewardResult(
    val entryAmount: Double,
    val reward: Double
)
