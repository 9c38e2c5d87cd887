/*
 * Handles the result of the hot-matches request for LeagueTeamManagerListActivity. On success it
 * parses value.result into a list, wraps each item as a type-6 LeagueTeamManager row and inserts
 * the rows into the activity's shared managerList, then refreshes the adapter. On error it logs
 * the message and passes it to the activity's handleErrorMessage. Both outcomes call
 * onLoadCompleted with 2, while loading and other events change nothing.
 */
package app.home

import android.util.Log
import com.google.gson.Gson
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.MenuHotLeagueResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.LeagueTeamManagerListActivityGetHotMatchesTypeClosure1x1x1
import kotlinx.coroutines.flow.FlowCollector

class HotMatchesCollector(
    private val activity: LeagueTeamManagerListActivity,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
            }

            is Event.SuccessEvent -> {
                // This runs before parsing, so completion is reported even when the result holds
                // no items.
                LeagueTeamManagerListActivity.onLoadCompleted(activity, 2)
                val type = LeagueTeamManagerListActivityGetHotMatchesTypeClosure1x1x1().type
                // The Type from the closure class tells Gson which list element type to build.
                val data: java.util.ArrayList<MenuHotLeagueResponse.Result> = Gson().fromJson(value.result, type)
                val mContentList = java.util.ArrayList<LeagueTeamManager>()
                data.forEach {
                    // Each row keeps competitionId and bookmark next to the raw item, so later
                    // code can read them without unpacking data.
                    mContentList.add(
                        LeagueTeamManager(
                            type = 6,
                            competitionId = it.competitionId,
                            bookmark = it.bookmark,
                            data = it,
                        ),
                    )
                }
                if (mContentList.isNotEmpty()) {
                    // New entries go right after the first entry of type 3, or at the start if there is none.
                    val sectionStartIndex =
                        activity.managerList.indexOfFirst { it.type == 3 } + 1
                    val sectionEndIndex = activity.managerList.size
                    // With three rows and the type-3 row at index 0, the new rows are inserted at
                    // index 1. With no type-3 row, they are inserted at index 0.
                    activity.managerList.addAll(sectionStartIndex.coerceAtMost(sectionEndIndex), mContentList)
                    // Nothing is inserted or refreshed when the response has no items.
                    activity.adapter.notifyDataSetChanged()
                }
                Log.i("sports", "success:${value.result}")
            }

            is Event.ErrorEvent -> {
                LeagueTeamManagerListActivity.onLoadCompleted(activity, 2)
                Log.i("sports", "error:${value.error}")
                activity.handleErrorMessage(activity, value.error)
            }

            else -> {
            }
        }
    }
}
