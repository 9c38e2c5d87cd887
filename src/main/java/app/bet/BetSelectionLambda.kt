/*
 * A single function object that acts as one of several small lambdas. Kinds 0 and 1 test whether a
 * ball type equals target, kind 2 builds a SportMatchKey with target as ball type, kinds 3 and 4
 * match a LeagueTeamManager id of type 1 or 2, and kind 6 cuts target by a range.
 */
package app.bet

import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.ui.messages.PreparedCustomerImage

// One class serving several small lambdas, selected by kind.
class BetSelectionLambda(val target: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Any unlisted kind falls to the last branch, and a p of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> (p as BetSelection).key.match.ballType == target
            1 -> (p as SportMatchKey).ballType == target
            2 -> (p as String).let { matchId -> SportMatchKey(target, matchId) }
            3 -> (p as LeagueTeamManager).let { it.type == 1 && it.id == target }
            4 -> (p as LeagueTeamManager).let { it.type == 2 && it.id == target }
            5 -> {
                (p as v0.g_2).c(target)
                null
            }
            6 -> target.substring(p as IntRange)
            else -> (p as PreparedCustomerImage).msgLocalId == target
        }
}
