/*
 * Reacts to match events for the match status fragment. Successful results are parsed from JSON
 * and passed to the fragment. Errors go to the hosting activity's error handler, and loading
 * events change nothing.
 */
package app.basketball.match

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.tt.tosport.response.MatchEvents
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import kotlinx.coroutines.flow.FlowCollector

class MatchStatusEventCollector(
    private val fragment: BallMatchStatusFragment,
) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        if (event is Event.LoadingEvent) {
            event.bool
        } else if (event is Event.SuccessEvent) {
            // The non-null assertion throws if the JSON parses to null.
            val matchEvents = Gson().fromJson(event.result, MatchEvents.Result::class.java)!!
            fragment.updateEvents(matchEvents)
        } else if (event is Event.ErrorEvent) {
            val activity: FragmentActivity? = fragment.activity
            // Errors are dropped silently when the host is not a BaseActivity or the fragment is
            // detached.
            val baseActivity = if (activity is BaseActivity) activity else null
            baseActivity?.handleErrorMessage(fragment.requireContext(), event.error)
        }
    }
}
