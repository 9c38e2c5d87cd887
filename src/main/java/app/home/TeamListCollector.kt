/*
 * Fills a competition's team rows as results arrive for it. Each emission carries a competitionId,
 * which is used to find the pending manager row in activity.countryMap. A loading-finished event
 * or a success removes that map entry. A success replaces the manager's subList with type 2 rows
 * parsed from JSON, updates showSub, stops the manager's loading and calls removeManager.
 */
package app.home

import com.google.gson.Gson
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.TeamResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.LeagueTeamManagerListActivityInitResponseListenerTypeClosure3x1x1
import app.viewmodel.flow.LeagueTeamsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TeamListCollector(
    val activity: LeagueTeamManagerListActivity,
    val scope: CoroutineScope
) : FlowCollector<LeagueTeamsResult> {
    override suspend fun emit(value: LeagueTeamsResult) {
        val competitionId = value.competitionId
        when (value.event) {
            is Event.ErrorEvent -> {
                activity.handleErrorMessage(
                    activity,
                    value.event.error
                )
            }

            is Event.LoadingEvent -> {
                val manager =
                    activity.countryMap[competitionId]
                // Only a loading event whose bool is false, for a competition still in the map,
                // removes the entry. The manager is passed to removeManager only when
                // stopChildLoading returns true.
                if (!value.event.bool && manager != null) {
                    activity.countryMap.remove(competitionId)
                    if (com.tt.tosport.data.stopChildLoading(manager)) {
                        activity.removeManager(manager)
                    }
                }
            }

            is Event.SuccessEvent -> {
                val type = LeagueTeamManagerListActivityInitResponseListenerTypeClosure3x1x1().type
                // A parse failure is reported and treated as an empty list, so the manager still
                // ends up with no team rows and showSub false.
                val collectList = runCatching {
                    Gson().fromJson<ArrayList<TeamResponse.Result>?>(
                        value.event.result,
                        type
                    )
                }.getOrElse { e ->
                    activity.handleErrorMessage(activity, e.message ?: "")
                    emptyList<TeamResponse.Result>()
                }
                val manager =
                    activity.countryMap[competitionId]
                // The entry is removed even when no manager was stored for this competition.
                activity.countryMap.remove(competitionId)
                if (manager != null) {
                    // Gson may return null for a null JSON body, which is treated as an empty list.
                    val teams = collectList ?: emptyList()
                    // The old team rows are cleared, so a repeated success replaces them instead
                    // of adding more.
                    manager.subList.clear()
                    manager.subList.addAll(teams.map { result ->
                        LeagueTeamManager(
                            type = 2,
                            id = result.teamId,
                            collect = result.bookmark,
                            data = result
                        )
                    })
                    manager.showSub = manager.subList.isNotEmpty()
                    // Unlike the loading branch, stopChildLoading's result is ignored here, and
                    // removeManager is always called.
                    com.tt.tosport.data.stopChildLoading(manager)
                    activity.removeManager(manager)
                }
            }
        }
    }
}
