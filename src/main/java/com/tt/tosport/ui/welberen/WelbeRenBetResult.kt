/*
 * Holds a bet's identifier, current credit and optional message.
 */
package com.tt.tosport.ui.welberen

data class WelbeRenBetResult(
    val betId: String,
    val currCredit: String,
    val message: String?
)
