/*
 * Handles the result of the country/region request for LeagueTeamManagerListActivity, as a
 * collector of a flow of events. On success it parses the JSON result, wraps each item as a type-4
 * LeagueTeamManager row and splices the rows into the activity's shared managerList. On error it
 * passes the message to the activity. Both outcomes call onLoadCompleted with 3; loading and
 * unknown values are ignored.
 */
package app.home

import android.util.Log
import com.google.gson.Gson
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.AllCountryRegionResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.LeagueTeamManagerListActivityGetAllCountryRegionTypeClosure1x1x1
import kotlinx.coroutines.flow.FlowCollector

class AllCountryRegionCollector(
    private val activity: LeagueTeamManagerListActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Event.LoadingEvent -> {
            }

            is Event.SuccessEvent -> {
                // The completion call comes before parsing, so the activity is notified even if
                // the later steps fail.
                LeagueTeamManagerListActivity.onLoadCompleted(activity, 3)
                val type = LeagueTeamManagerListActivityGetAllCountryRegionTypeClosure1x1x1().type
                // Gson builds the list from the JSON text in value.result, using the Type that the
                // closure class provides.
                val data: java.util.ArrayList<AllCountryRegionResponse.Result> = Gson().fromJson(value.result, type)
                val mContentList = java.util.ArrayList<LeagueTeamManager>()
                data.forEach {
                    mContentList.add(
                        LeagueTeamManager(
                            type = 4,
                            data = it,
                        ),
                    )
                }
                if (mContentList.isNotEmpty()) {
                    // New entries go right after the first entry of type 5, or at the start if there is none.
                    val sectionStartIndex =
                        activity.managerList.indexOfFirst { it.type == 5 } + 1
                    val sectionEndIndex = activity.managerList.size
                    // With five rows and the type-5 row at index 1, the new rows start at index 2
                    // and the old rows 2..4 move behind them.
                    activity.managerList.addAll(sectionStartIndex.coerceAtMost(sectionEndIndex), mContentList)
                    // A full refresh is used because the rows can land in the middle of the list.
                    activity.adapter.notifyDataSetChanged()
                }
                Log.i("sports", "success:${value.result}")
            }

            is Event.ErrorEvent -> {
                LeagueTeamManagerListActivity.onLoadCompleted(activity, 3)
                Log.i("sports", "error:${value.error}")
                activity.handleErrorMessage(activity, value.error)
            }

            else -> {
            }
        }
    }
}
