/*
 * Holds the values needed to add one selection and turns them into request maps. Each map also
 * gets a fixed sportsType of 1 and a creditType of "point". The key and the outcome uid are not
 * sent in the maps.
 */
package app.nornevio

import app.bet.BetSelectionKey

data class AddNorneVioSelectionCommand(
    val key: BetSelectionKey,
    val outcomeUid: String?,
    val matchId: String,
    val oddsType: Int,
    val companyId: String,
    val betTeamSide: Int,
    val newTeamBetSide: String,
    val currentOdds: String,
) {
    /**
     * Builds a fresh map on every call, so a caller may change the result without affecting this
     * command or later calls.
     */
    fun toParams(): HashMap<String, Any?> = hashMapOf(
        "matchId" to matchId,
        "oddsType" to oddsType,
        "companyId" to companyId,
        "betTeamSide" to betTeamSide,
        "newTeamBetSide" to newTeamBetSide,
        "currentOdds" to currentOdds,
        "sportsType" to 1,
        "creditType" to "point",
    )

    /** The add request's body. */
    fun toHashMap(): HashMap<String, Any> = HashMap(toParams().mapValues { it.value ?: "" })

    /** The outcome the cart caches the credit for. */
    val shopId: String? get() = outcomeUid
}
