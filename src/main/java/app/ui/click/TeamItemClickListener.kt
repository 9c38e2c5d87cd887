/*
 * Handles a tap on a league from QueryLeagueByCountryResponse in one of two modes fixed by which
 * constructor was used. Mode 0 asks the listener to bookmark or unbookmark the league, and only
 * while collect icons are shown. Mode 1 hands a favorite result back to the listener's activity,
 * unless the league id is blank or already in regionMap.
 */
package app.ui.click

import android.view.View
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.QueryLeagueByCountryResponse
import com.tt.tosport.ui.home.favorite.FavoriteLeague
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection

class TeamItemClickListener : View.OnClickListener {
    val mode: Int
    val adapter: LeagueTeamAdapter2
    val result: QueryLeagueByCountryResponse.Result
    val manager: LeagueTeamManager

    constructor(
        adapter: LeagueTeamAdapter2,
        result: QueryLeagueByCountryResponse.Result,
        position: Int,
        manager: LeagueTeamManager,
    ) {
        // The four-argument constructor selects the bookmark mode.
        mode = 0
        this.adapter = adapter
        this.result = result
        this.manager = manager
    }

    constructor(
        adapter: LeagueTeamAdapter2,
        result: QueryLeagueByCountryResponse.Result,
        manager: LeagueTeamManager,
    ) {
        // The three-argument constructor selects the favorite-result mode.
        mode = 1
        this.adapter = adapter
        this.result = result
        this.manager = manager
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (adapter.showCollectIcon)
                    // Passes the opposite of the current state: a null or false isCollect sends
                    // true.
                    adapter.listener?.bookmarkLeague(
                        CollectResponse.CompetitionVo(
                            result.competitionId,
                            result.competitionName,
                            result.competitionLogo,
                            result.countryName,
                            currSeasonId = result.currSeasonId,
                            categoryName = result.categoryName
                        ),
                        manager.isCollect != true,
                    )
            }

            else -> {
                val l = adapter.listener ?: return
                // A null or blank competitionId becomes null, and the click then does nothing.
                val id = if (result.competitionId.isNullOrBlank()) null else result.competitionId
                val isCollect = manager.isCollect == true
                if (id == null) return
                // Ids already present in the activity's regionMap return nothing.
                if (l.activity.regionMap.containsKey(id)) return
                l.activity.returnFavoriteResult(
                    if (isCollect) {
                        // An already collected league sends FavoriteLeaguesSection.INSTANCE
                        // instead of a FavoriteLeague. Otherwise a missing name is sent as an
                        // empty string.
                        FavoriteLeaguesSection.INSTANCE
                    } else {
                        FavoriteLeague(
                            id,
                            result.competitionName ?: "",
                            result.competitionLogo,
                        )
                    }
                )
            }
        }
    }

}
