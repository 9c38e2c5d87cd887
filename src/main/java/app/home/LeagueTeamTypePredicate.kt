/*
 * Filters LeagueTeamManager items by their type field, using a code chosen at construction.
 */
package app.home

import com.tt.tosport.data.LeagueTeamManager
import java.util.function.Predicate

internal class LeagueTeamTypePredicate(private val type: Int) : Predicate<Any?> {
    override fun test(leagueTeamManager: Any?): Boolean {
        // Code 0 keeps type 7, code 1 keeps type 2, and any other code keeps type 1. Null or other
        // item kinds throw on the cast.
        when (type) {
            0 -> return (leagueTeamManager as LeagueTeamManager).type == 7
            1 -> return (leagueTeamManager as LeagueTeamManager).type == 2
        }
        return (leagueTeamManager as LeagueTeamManager).type == 1
    }

}
