package com.tt.tosport.viewmodel

/** What one bet request of [GlobalBetViewModel.matchBet] / [GlobalBetViewModel.matchBetV2] gives its collector. */
sealed class BetOutcome {
    /**
     * The data is untyped; the collector decides what to read from it.
     */
    data class Success(val data: Any) : BetOutcome()
    /**
     * PlaceBetTask shows this message to the user.
     */
    data class Failed(val message: String) : BetOutcome()
}
