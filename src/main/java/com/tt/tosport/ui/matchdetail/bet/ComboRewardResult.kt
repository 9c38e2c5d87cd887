/*
 * Holds a combo bet's stake, product of odds and resulting payout.
 */
package com.tt.tosport.ui.matchdetail.bet

data class ComboRewardResult(
    val entryAmount: Double,
    val totalOdds: Double,
    val reward: Double
)
