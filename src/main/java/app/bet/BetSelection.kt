/*
 * One held cart entry, made of its lookup key, server cart id and optional outcome uid.
 */
package app.bet

data class BetSelection(
    val key: BetSelectionKey,
    val cartId: String,
    val outcomeUid: String?,
)
