package app.nornevio

import app.bet.BetSelectionKey

/**
 * One selection cell of the guess tab: what it bets on ([key], [addCommand]), its price in the
 * chosen odds format and the price move since the last load, and its cart state.
 */
data class DaltaVoItem(
    val key: BetSelectionKey,
    val oddsKey: String,
    val label: String,
    val columnKey: String,
    val oddsText: String,
    val rawOdds: Double,
    val oddsSnapshot: OddsSnapshot?,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val isAvailable: Boolean,
    val isPending: Boolean,
    val cartId: String?,
    val disabledReason: String?,
    val addCommand: AddNorneVioSelectionCommand,
) {
    /** The add request of this selection. */
    val betShop: AddNorneVioSelectionCommand get() = addCommand

    /** Tappable: open, priced, not waiting for the server, and (when selected) removable by its cart id. */
    fun isEnabled(): Boolean =
        !isLocked && isAvailable && !isPending && (!isSelected || !cartId.isNullOrBlank())
}
