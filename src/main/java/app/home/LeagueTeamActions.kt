package app.home

import app.network.AppConfig
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.favorite.FavoriteLeague
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection

/**
 * What the rows of the league/team manager list do on [activity] (the adapters' listener):
 * bookmark a league, open one, load a row's children, toggle a team's bookmark.
 */
class LeagueTeamActions(@JvmField val activity: LeagueTeamManagerListActivity) {

    /** The row shows the new state at once; the request follows. A blank id does nothing. */
    fun bookmarkLeague(league: CollectResponse.CompetitionVo, collected: Boolean) {
        val competitionId = league.competitionId?.takeIf { it.isNotBlank() } ?: return
        // The row updates before the request is sent, so the new state shows while the call is
        // pending.
        activity.updateCompetitionCollect(competitionId, collected)
        activity.viewModel.setLeagueBookmark(competitionId, collected, activity.sportType.ballType, AppConfig.isLogin)
    }

    /** Hands the league back to home's favourites: a collected one opens the leagues section. */
    fun openLeague(competitionId: String?, logo: String?, name: String?, collected: Boolean) {
        val id = competitionId?.takeIf { it.isNotBlank() } ?: return
        // A null name is passed on as an empty string; the logo may stay null.
        activity.returnFavoriteResult(if (collected) FavoriteLeaguesSection.INSTANCE else FavoriteLeague(id, name ?: "", logo))
    }

    /** An area (type 4) loads its leagues, a league its teams; the row shows a spinner meanwhile. */
    fun loadChildren(manager: LeagueTeamManager) {
        val id = manager.id?.takeIf { it.isNotBlank() } ?: return
        // Set before the request, so the row shows its spinner while the children load.
        manager.isLoadingChildren = true
        activity.removeManager(manager)
        // Type 4 fetches leagues by country; every other type fetches the row's teams.
        if (manager.type == 4) {
            activity.viewModel.getLeagueByCountry(id, id, manager.type)
        } else {
            activity.viewModel.getAllCountryLeagueTeams(id, id, null)
        }
    }

    /** A team of a league's list: its bookmark flips. */
    fun onCollectToggle(item: LeagueTeamManager) {
        // A null isCollect counts as not collected, so the first tap bookmarks the team.
        LeagueTeamManagerListActivity.bookmarkTeam(activity, item, item.isCollect != true)
    }
}
