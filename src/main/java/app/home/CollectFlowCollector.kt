/*
 * Applies the result of a collect (bookmark) request to the activity's manager list, which backs
 * its adapter. Each Event from the flow is handled here: an error ends loading and reports the
 * message, and loading is ignored. A success is parsed with Gson into CollectResponse.Result, and
 * the list is then rebuilt in three stages: type 7 rows are placed after the first type 33 row,
 * type 1 rows after the first type 11 row, and type 2 rows after the last type 22 row. Each stage
 * reassigns adapter.items and refreshes the adapter, and a final pass re-applies collect flags
 * from the id sets in the response.
 */
package app.home

import android.util.Log
import com.google.gson.Gson
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.flattenMatches
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowCollector(val activity: LeagueTeamManagerListActivity) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                // Both the error path and the success path call onLoadCompleted(1) before doing
                // anything else.
                activity.onLoadCompleted(1)
                Log.i("sports", "error:" + value.error)
                activity.handleErrorMessage(
                    activity,
                    value.error
                )
            }

            is Event.LoadingEvent -> {
                // Loading state needs no handling here.
            }

            is Event.SuccessEvent -> {
                activity.onLoadCompleted(1)
                val result =
                    Gson().fromJson(
                        value.result,
                        CollectResponse.Result::class.java
                    )
                val collectList = result.flattenMatches()
                // Every edit below goes straight into the list that managerList returns, so all
                // three stages work on the same list in place.
                val mutableListTemp = activity.managerList
                // All old type 7 rows are removed first, so repeated successes replace them
                // instead of adding more. If no type 33 row exists, or the flattened list is
                // empty, they stay removed.
                mutableListTemp.removeIf { it.type == 7 }
                val collectHeaderIndex = mutableListTemp.indexOfFirst { it.type == 33 }
                if (collectHeaderIndex >= 0 && collectList.isNotEmpty()) {
                    // The rows go in directly after the header, in flattened order. For example,
                    // with the header at index 3, the first match lands at index 4.
                    mutableListTemp.addAll(collectHeaderIndex + 1, collectList.map { matchVO ->
                        LeagueTeamManager(
                            type = 7,
                            id = matchVO.matchId,
                            collect = matchVO.bookmark,
                            data = matchVO
                        )
                    })
                }
                activity.adapter.items = mutableListTemp
                activity.adapter.notifyDataSetChanged()
                val competitionList = result.competitionList
                // Existing type 1 rows are indexed by id so they can be reused. Where ids repeat,
                // associateBy keeps the last row.
                val competitionMap = mutableListTemp.filter { it.type == 1 }.associateBy { it.id }
                // Every type 1 row is removed here. It comes back only if it appears in
                // competitionList and a type 11 row exists to insert after.
                mutableListTemp.removeIf { it.type == 1 }
                if (!competitionList.isNullOrEmpty()) {
                    val collectLeagueList =
                        competitionList.map { competitionResult ->
                            competitionMap[competitionResult.competitionId]?.apply {
                                data = competitionResult
                                collect = true
                            } ?: LeagueTeamManager(
                                type = 1,
                                id = competitionResult.competitionId,
                                collect = true,
                                data = competitionResult
                            )
                        }
                    val index = mutableListTemp.indexOfFirst { it.type == 11 }
                    if (index >= 0) {
                        mutableListTemp.addAll(index + 1, collectLeagueList)
                    }
                    activity.adapter.items = mutableListTemp
                    activity.adapter.notifyDataSetChanged()
                } else {
                    activity.adapter.notifyDataSetChanged()
                }
                val teamList = result.teamList
                // Same reuse-by-id scheme as for competitions, applied to type 2 rows.
                val teamMap = mutableListTemp.filter { it.type == 2 }.associateBy { it.id }
                mutableListTemp.removeIf { it.type == 2 }
                if (!teamList.isNullOrEmpty()) {
                    val collectTeamList =
                        teamList.map { teamResult ->
                            teamMap[teamResult.teamId]?.apply {
                                data = teamResult
                                collect = true
                            } ?: LeagueTeamManager(
                                type = 2,
                                id = teamResult.teamId,
                                collect = true,
                                data = teamResult
                            )
                        }
                    // When no type 22 row exists, lastOrNull yields null and indexOf returns -1,
                    // so the teams are inserted at index 0.
                    val index = mutableListTemp.indexOf(mutableListTemp.lastOrNull { it.type == 22 })
                    mutableListTemp.addAll(index + 1, collectTeamList)
                    activity.adapter.items = mutableListTemp
                    activity.adapter.notifyDataSetChanged()
                } else {
                    activity.adapter.notifyDataSetChanged()
                }
                // Null ids are dropped. A null list becomes an empty set, so rows are still passed
                // through with empty sets.
                val competitionIds =
                    competitionList?.mapNotNull { it.competitionId }?.toSet().orEmpty()
                val teamIds = teamList?.mapNotNull { it.teamId }?.toSet().orEmpty()
                // Every remaining row, including ones not re-inserted above, is passed to
                // applyCollectFromSets with both id sets.
                mutableListTemp.forEach {
                    LeagueTeamManagerListActivity.applyCollectFromSets(competitionIds, teamIds, it)
                }
                activity.adapter.notifyDataSetChanged()
                Log.i("sports", "success:" + value.result)
            }
        }
    }
}
