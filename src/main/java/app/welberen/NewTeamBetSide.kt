package app.welberen

import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

/**
 * The line an outcome is bet on, as the cart keys it (`newTeamBetSide`): the total of an over/under
 * outcome, the handicap of a handicap outcome (codes 6 and 7), the spread of a point spread (code 4);
 * empty for outcomes without a line. Numbers are written without trailing zeros ("2.5", "-1").
 */
fun resolveNewTeamBetSide(outcome: OutcomeBean): String {
    val line = when {
        // The total is checked first, so an outcome with a total uses it even under the handicap
        // or spread codes.
        outcome.total != null -> outcome.total
        outcome.oddsTypeCode == 6 || outcome.oddsTypeCode == 7 -> outcome.handicap
        outcome.oddsTypeCode == 4 -> outcome.spread
        else -> return ""
    }
    // For example, 2.50 gives "2.5" and -1.0 gives "-1". toPlainString keeps 100 as "100" rather
    // than "1E+2".
    return line.toBigDecimal().stripTrailingZeros().toPlainString()
}
