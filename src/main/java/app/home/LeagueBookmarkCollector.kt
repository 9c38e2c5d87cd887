/*
 * Applies the results of league favorite requests to the activity's manager list. Each event is
 * matched by bizId to a pending entry in regionMap, and that entry is removed on failure, on a
 * finished loading event and on success. A failure reverts the collect flag and shows the error. A
 * success updates the flag and then removes, adds or updates the type 1 league row, redrawing the
 * whole list.
 */
package app.home

import app.viewmodel.flow.FavoriteBookmarkEvent
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects
import java.util.function.Predicate

/** 处理联赛收藏结果：失败回滚状态，成功则更新或移除列表中的联赛项。*/
class LeagueBookmarkCollector(
    private val activity: LeagueTeamManagerListActivity,
) : FlowCollector<FavoriteBookmarkEvent> {
    override suspend fun emit(value: FavoriteBookmarkEvent) {
        val event = value.event
        if (event is Event.ErrorEvent) {
            val bizId = value.bizId
            val collected = value.collected
            val regionMap = activity.regionMap
            // The opposite flag is restored: a failed collect request with collected true sets the
            // flag back to false.
            activity.updateCompetitionCollect(bizId, !collected)
            regionMap.remove(bizId)
            activity.handleErrorMessage(activity, (event as Event.ErrorEvent).error)
            return
        }
        if (event is Event.LoadingEvent) {
            val bizId = value.bizId
            // Only the end of loading (bool false) clears the pending entry; the start of loading
            // keeps it.
            if (!event.bool) {
                val regionMap = activity.regionMap
                regionMap.remove(bizId)
            }
            return
        }
        if (event is Event.SuccessEvent) {
            val collected = value.collected
            val bizId = value.bizId
            val regionMap = activity.regionMap
            val leagueId = regionMap.remove(bizId)
            // Without a pending entry, for example when a repeated success arrives after the first
            // one removed it, nothing changes.
            if (leagueId == null) {
                return
            }
            activity.updateCompetitionCollect(bizId, collected)
            val leagues = activity.managerList
            if (!collected) {
                val gambleId = bizId.toString()
                // Rows are compared by string id, and only league rows (type 1) are dropped;
                // Objects.equals also tolerates a null id.
                leagues.removeIf(Predicate { bet ->
                    Objects.equals(bet.id, gambleId) && bet.type == 1
                })
                activity.adapter.notifyDataSetChanged()
                return
            }
            val competitionId = leagueId.competitionId
            if (competitionId == null) {
                return
            }
            var countryItem: LeagueTeamManager? = null
            val size = leagues.size
            var i = 0
            while (i < size) {
                val candidate = leagues[i]
                if (candidate.type == 1 && candidate.id == competitionId) {
                    countryItem = candidate
                    break
                }
                i += 1
            }
            if (countryItem == null) {
                // A new league row goes right after the first type 11 row; if no such row exists,
                // the collected league is not added to the list.
                val countryTitleIndex = leagues.indexOfFirst { bet -> bet.type == 11 }
                if (countryTitleIndex < 0) {
                    return
                }
                var newLeague = LeagueTeamManager(
                    type = 1,
                    id = competitionId,
                    collect = true,
                    data = leagueId,
                )
                leagues.add(countryTitleIndex + 1, newLeague)
                activity.adapter.notifyDataSetChanged()
                return
            }
            // An existing row is updated in place with the fresh data and the collected flag.
            var sourceLeague = countryItem
            sourceLeague.data = leagueId
            sourceLeague.collect = true
            activity.adapter.notifyDataSetChanged()
            return
        }
    }
}
