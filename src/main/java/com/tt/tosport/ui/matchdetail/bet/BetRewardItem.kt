/*
 * Holds one cart row's stake, decimal odds and selection flag.
 */
package com.tt.tosport.ui.matchdetail.bet

data class BetRewardItem(
    val betAmount: String?,
    val euOdds: String?,
    val isSelected: Boolean
)
