/*
 * Applies the outcome of a bookmark-add request to the search screen. An error is reported and
 * both pending selections are cleared, and a loading event is only logged. On success, the pending
 * league, or else the pending team, is marked bookmarked, its adapter row is refreshed if the item
 * is in the list, and the selection is cleared.
 */
package app.home

import android.util.Log
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.SearchActivity
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkAddCollector(private val activity: SearchActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
            // Any value that is not an Event throws a cast exception.
            val event = value as Event<*>
            if (event is Event.ErrorEvent) {
                val error = event.error
                Log.i("sports", "error:$error")
                activity.handleErrorMessage(null, error)
                // With both cleared, a later success event finds no selection and changes no row.
                activity.selectedLeague = null
                activity.selectedTeam = null
            } else if (event is Event.LoadingEvent) {
                Log.i("sports", "error:" + event.bool)
            } else if (event is Event.SuccessEvent<*>) {
                // Mark the pending league or team as bookmarked and refresh its row
                if (activity.selectedLeague != null) {
                    // indexOf compares by equality and returns -1 when the item is absent. In that
                    // case the flag is still set, but no row is refreshed.
                    val index = activity.searchLeagueAdapter.items.indexOf(activity.selectedLeague)
                    activity.selectedLeague?.isBookmark = true
                    if (index >= 0) {
                        activity.searchLeagueAdapter.notifyItemChanged(index)
                    }
                    activity.selectedLeague = null
                } else if (activity.selectedTeam != null) {
                    // The team branch runs only when no league is pending, so at most one item
                    // changes per event.
                    val index = activity.searchTeamAdapter.items.indexOf(activity.selectedTeam)
                    activity.selectedTeam?.isBookmark = true
                    if (index >= 0) {
                        activity.searchTeamAdapter.notifyItemChanged(index)
                    }
                    activity.selectedTeam = null
                }

                event.result
            }

    }

}
