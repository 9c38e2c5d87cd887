/*
 * Display state for one odds cell, carrying the command used to add it to the cart.
 */
package app.nornevio

import app.bet.BetSelectionKey

data class NorneVioSelectionUi(
    val key: BetSelectionKey,
    val stableId: String,
    val label: String,
    val displayOdds: String,
    val rawOdds: Double,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val isOddsAvailable: Boolean,
    val isPending: Boolean,
    val cartId: String?,
    val trend: OddsSnapshot?,
    val addCommand: AddNorneVioSelectionCommand,
) {
    /**
     * False while locked, pending or without odds.
     */
    val isInteractive: Boolean
        get() {
            if (isLocked || !isOddsAvailable || isPending) return false
            // A selected cell whose cartId is null or blank cannot be tapped.
            if (isSelected && cartId.isNullOrBlank()) return false
            return true
        }
}
