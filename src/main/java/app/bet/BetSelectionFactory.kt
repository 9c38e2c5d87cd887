/*
 * Turns server cart entries into BetSelection objects and rejects any entry whose identifying
 * fields are missing. create cleans each BetInfo field and passes the results to build, which
 * checks the strings that must not be blank and assembles the key. normalize and formatSide also
 * clean the values that odds rows are matched with, so both sides of a lookup are formatted the
 * same way.
 */
package app.bet

import com.tt.tosport.response.OddsResponse

object BetSelectionFactory {
    fun create(info: OddsResponse.BetInfo, ballType: String): BetSelection? {
        // A single missing field drops the whole entry, and applyDefaultSnapshot's mapNotNull then
        // skips it.
        val matchId = normalize(info.matchId) ?: return null
        val companyId = normalize(info.companyId) ?: return null
        val oddsType = info.oddsType ?: return null
        val teamBetSide = info.teamBetSide ?: return null
        // Example: a raw side of "10.0" becomes "10" because toPlainString avoids the "1E+1" form,
        // and "Over" becomes "over".
        val newTeamBetSide = normalize(info.newTeamBetSide)?.let { formatSide(it) } ?: return null
        val cartId = normalize(info.id) ?: return null
        return build(
            ballType = ballType,
            matchId = matchId,
            companyId = companyId,
            newTeamBetSide = newTeamBetSide,
            cartId = cartId,
            outcomeUid = null,
            wireOddsType = oddsType,
            wireTeamBetSide = teamBetSide,
        )
    }

    fun build(
        ballType: String,
        matchId: String,
        companyId: String,
        newTeamBetSide: String,
        cartId: String,
        outcomeUid: String?,
        wireOddsType: Int,
        wireTeamBetSide: Int,
    ): BetSelection? {
        if (
            ballType.isBlank() ||
            newTeamBetSide.isBlank() ||
            cartId.isBlank()
        ) return null
        return BetSelection(
            key = BetSelectionKey(
                match = SportMatchKey(ballType = ballType, matchId = matchId),
                companyId = companyId,
                oddsType = wireOddsType,
                teamBetSide = wireTeamBetSide,
                newTeamBetSide = newTeamBetSide,
            ),
            cartId = cartId,
            outcomeUid = outcomeUid?.trim()?.takeIf { it.isNotEmpty() },
        )
    }

    /**
     * Example: null, "", "  " and "NULL" all give null, while " 12 " gives "12".
     */
    fun normalize(value: Any?): String? =
        value?.toString()?.trim()
            ?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }

    // Numeric sides lose trailing zeros ("0.50" -> "0.5"), anything else is lower-cased.
    fun formatSide(value: String): String? =
        value.trim()
            .takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
            ?.let { it.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: it.lowercase() }
}
