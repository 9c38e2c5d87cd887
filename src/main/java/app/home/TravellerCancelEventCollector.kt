/*
 * Handles the events from cancelling a team's collection. Loading shows or hides the progress
 * dialog, and an error is logged and shown. Success clears the pending team's collect flag and
 * redraws its row. pendingTeam holds the team being processed and is cleared after an error or a
 * success.
 */
package app.home

import android.util.Log
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.MyTeamEditListActivity
import kotlinx.coroutines.flow.FlowCollector

class TravellerCancelEventCollector(
    private val activity: MyTeamEditListActivity,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                Log.i("sports", "error:${value.error}")
                activity.showError(activity, value.error)
                activity.pendingTeam = null
            }
            is Event.LoadingEvent -> {
                if (value.bool) {
                    activity.progressDialog.show()
                } else {
                    activity.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                activity.pendingTeam?.let { team ->
                    team.collect = false
                    // A team no longer in the list still loses its flag, but no row is redrawn.
                    val index = activity.teamList.indexOf(team)
                    if (index >= 0) {
                        activity.adapter.notifyItemChanged(index)
                    }
                }
                activity.pendingTeam = null
            }
        }
    }
}
