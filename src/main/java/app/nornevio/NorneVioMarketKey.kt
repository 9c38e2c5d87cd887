/*
 * Identifies a market by match, company, odds type and optional variant, and joins them into
 * keyString, the prefix of its rows' keys.
 */
package app.nornevio

data class NorneVioMarketKey(
    val matchId: String,
    val companyId: String,
    val oddsTypeCode: Int,
    val variantId: String?
) {
    val keyString: String = buildString {
        append(matchId)
        append('|')
        append(companyId)
        append('|')
        append(oddsTypeCode)
        // A null variant adds no segment, so match "m1", company "7" and type 10548 give
        // "m1|7|10548".
        if (variantId != null) {
            append('|')
            append(variantId)
        }
    }
}
