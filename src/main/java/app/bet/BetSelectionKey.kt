/*
 * Identifies one outcome, and its data-class equality is what every map lookup compares.
 */
package app.bet

data class BetSelectionKey(
    val match: SportMatchKey,
    val companyId: String,
    val oddsType: Int,
    val teamBetSide: Int,
    val newTeamBetSide: String,
)
