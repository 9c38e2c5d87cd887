/*
 * Predicate object matching `LeagueTeamManager` entries whose `type` equals 1.
 */
package com.tt.tosport.adapter

import com.tt.tosport.data.LeagueTeamManager

internal object LeagueTeamManagerAdapterGetItemViewTypeClosure : (LeagueTeamManager) -> Boolean {
    override fun invoke(it: LeagueTeamManager): Boolean {
        return it.type == 1
    }

}
