/*
 * Value key that identifies a match by its ball type and match id.
 */
package app.bet

data class SportMatchKey(
    val ballType: String,
    val matchId: String,
)
