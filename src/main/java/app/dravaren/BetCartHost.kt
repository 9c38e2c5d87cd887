package app.dravaren

import com.tt.tosport.model.SportType

/**
 * The activity that holds a match's bet cart (DravaRenDialogFragment): the guess tab asks it to show
 * the cart once the first selection is added, and the cart tells it when it closes.
 */
interface BetCartHost {
    /**
     * Called once the first selection of the match is added.
     */
    fun showBetCart(matchId: String)

    fun onBetCartClosed()

    fun isBetCartShowing(): Boolean

    fun currentSportType(): SportType
}
