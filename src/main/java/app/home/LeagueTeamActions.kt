package app.home

import androidx.lifecycle.lifecycleScope
import app.network.AppConfig
import app.viewmodel.flow.CountryLeaguesEvent
import com.google.gson.Gson
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.AllCountryRegionResponse
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.QueryLeagueByCountryResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The row actions of the league and team manager list: bookmarking a league (the row flips at
 * once, the request follows) and loading a country group's leagues the first time it opens.
 */
class LeagueTeamActions(private val activity: LeagueTeamManagerListActivity) {

    fun bookmarkLeague(league: CollectResponse.CompetitionVo, collected: Boolean) {
        val competitionId = league.competitionId ?: return
        activity.updateCompetitionCollect(competitionId, collected)
        activity.viewModel.setLeagueBookmark(competitionId, collected, AppConfig.ballType.ballType, AppConfig.isLogin)
    }

    /** The country's leagues become the group's rows; a failed answer leaves the group closed. */
    fun loadChildren(manager: LeagueTeamManager) {
        val countryId = (manager.data as? AllCountryRegionResponse.Result)?.countryId ?: manager.id ?: return
        manager.isLoadingChildren = true
        activity.removeManager(manager)
        // Subscribed before the request is sent: the league flow keeps no answer for late collectors.
        activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val answer = activity.viewModel.getCountryLeagueFlow().first {
                it is CountryLeaguesEvent && it.requestKey == countryId && it.event !is Event.LoadingEvent
            } as CountryLeaguesEvent
            val result = answer.event
            if (result is Event.SuccessEvent) {
                val leagues: List<QueryLeagueByCountryResponse.Result> =
                    Gson().fromJson(result.result, LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1().type) ?: emptyList()
                manager.subList = leagues.map { LeagueTeamManager(4, id = it.competitionId, isCollect = it.bookmark, data = it) }
                manager.isShowSub = manager.subList.isNotEmpty()
            } else if (result is Event.ErrorEvent) {
                activity.handleErrorMessage(activity, result.error)
            }
            manager.isLoadingChildren = false
            activity.removeManager(manager)
        }
        activity.viewModel.getLeagueByCountry(countryId, countryId, 1)
    }
}
