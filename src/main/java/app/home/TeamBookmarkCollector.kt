/*
 * Applies the results of team favorite requests to the activity's manager list, keyed by bizId in
 * teamResultsById. Each error, finished loading event or success removes the pending entry. An
 * error reverts the team's collect flag and shows the message. A success sets the flag and then
 * either drops type 2 rows on uncollect, or updates an existing team row or inserts a new one
 * after the first type 22 row.
 */
package app.home

import app.viewmodel.flow.FavoriteBookmarkEvent
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects
import java.util.function.Predicate

/** 处理球队收藏结果：失败回滚状态，成功则更新或移除列表中的球队项。*/
class TeamBookmarkCollector(
    private val activity: LeagueTeamManagerListActivity,
) : FlowCollector<FavoriteBookmarkEvent> {
    override suspend fun emit(value: FavoriteBookmarkEvent) {
        val event = value.event
        if (event is Event.ErrorEvent) {
            val bizId = value.bizId
            val collected = value.collected
            val mapper = activity.teamResultsById
            // Sets the flag opposite to the request, which undoes it: a failed uncollect (false)
            // becomes true again.
            activity.updateTeamCollect(bizId, !collected)
            mapper.remove(bizId)
            activity.handleErrorMessage(activity, (event as Event.ErrorEvent).error)
            return
        }
        if (event is Event.LoadingEvent) {
            val bizId = value.bizId
            // The pending entry is cleared only when loading ends (bool false).
            if (!event.bool) {
                val mapper = activity.teamResultsById
                mapper.remove(bizId)
            }
            return
        }
        if (event is Event.SuccessEvent) {
            val collected = value.collected
            val bizId = value.bizId
            val mapper = activity.teamResultsById
            val team = mapper.remove(bizId)
            // Only the first success for a pending team has any effect; later ones find no entry
            // and return.
            if (team == null) {
                return
            }
            activity.updateTeamCollect(bizId, collected)
            val leagues = activity.managerList
            if (!collected) {
                val gambleId = bizId.toString()
                // bizId is compared as a string to row ids, and only team rows (type 2) are
                // considered.
                leagues.removeIf(Predicate { bet ->
                    Objects.equals(bet.id, gambleId) && bet.type == 2
                })
                activity.adapter.notifyDataSetChanged()
                return
            }
            val teamId = team.teamId
            if (teamId == null) {
                return
            }
            var teamItem: LeagueTeamManager? = null
            val size = leagues.size
            var i = 0
            while (i < size) {
                val candidate = leagues[i]
                if (candidate.type == 2 && candidate.id == teamId) {
                    teamItem = candidate
                    break
                }
                i += 1
            }
            if (teamItem == null) {
                // Without a type 22 row there is no team section to insert into, so the list stays
                // as it is.
                val teamTitleIndex = leagues.indexOfFirst { bet -> bet.type == 22 }
                if (teamTitleIndex < 0) {
                    return
                }
                var newLeague = LeagueTeamManager(
                    type = 2,
                    id = teamId,
                    collect = true,
                    data = team,
                )
                leagues.add(teamTitleIndex + 1, newLeague)
                activity.adapter.notifyDataSetChanged()
                return
            }
            var teamItemSelected = teamItem
            // Refreshes the existing row's data from the pending entry and marks the row
            // collected.
            teamItemSelected.data = team
            teamItemSelected.collect = true
            activity.adapter.notifyDataSetChanged()
            return
        }
    }
}
