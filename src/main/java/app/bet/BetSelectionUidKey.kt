/*
 * Scopes an outcome uid to its ball type, so equal uids of different ball types do not collide.
 */
package app.bet

data class BetSelectionUidKey(
    val ballType: String,
    val uid: String,
)
