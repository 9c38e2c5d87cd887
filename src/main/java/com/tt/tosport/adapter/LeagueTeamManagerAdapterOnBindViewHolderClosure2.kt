/*
 * Predicate object matching `LeagueTeamManager` entries whose `type` equals 2.
 */
package com.tt.tosport.adapter

import com.tt.tosport.data.LeagueTeamManager

internal object LeagueTeamManagerAdapterOnBindViewHolderClosure2 : (LeagueTeamManager) -> Boolean {
    override fun invoke(it: LeagueTeamManager): Boolean {
        return it.type == 2
    }

}
