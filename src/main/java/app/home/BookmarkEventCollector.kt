/*
 * Reacts to bookmark request events for the favourites list of FirstLaunchLeagueActivity. An
 * ErrorEvent carries an id in its error field. Every league or team row with that id has its
 * bookmark flag flipped, the list is redrawn and the progress dialog is closed. A SuccessEvent
 * only closes the dialog, and a LoadingEvent does nothing.
 */
package app.home

import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.flow.FlowCollector

class BookmarkEventCollector(
    private val activity: FirstLaunchLeagueActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Event.ErrorEvent) {
            val id = value.error
            val holder = activity
            // A null or empty id changes no row and skips the redraw, but the dialog is still
            // dismissed below.
            if (!id.isNullOrEmpty()) {
                val adapter = holder.favoriteAdapter
                for (entry in adapter.items) {
                    when (entry) {
                        is TravellerCollectResponse.LeagueInfo -> {
                            if (entry.competitionId == id) {
                                entry.bookmark = !entry.bookmark
                            }
                        }
                        is TravellerCollectResponse.TeamInfo -> {
                            if (entry.teamId == id) {
                                entry.bookmark = !entry.bookmark
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            holder.progressDialog.dismiss()
        } else if (value is Event.LoadingEvent) {
            // no-op
        } else if (value is Event.SuccessEvent) {
            activity.progressDialog.dismiss()
        }
    }
}
