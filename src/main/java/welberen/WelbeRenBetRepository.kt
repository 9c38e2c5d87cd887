package welberen

import app.welberen.WelbeRenBetRequest
import app.welberen.placeWelbeRenBet
import com.tt.tosport.ui.welberen.WelbeRenBetResult

/** Following a plan: its bets placed with the stake asked for. */
class WelbeRenBetRepository {
    /**
     * The request is passed on as given, with no check or retry here.
     */
    internal suspend fun placeBet(request: WelbeRenBetRequest): WelbeRenBetResult = placeWelbeRenBet(request)
}
