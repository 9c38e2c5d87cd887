/*
 * Turns favourite-removal events into UI feedback. A loading event toggles the fragment's progress
 * dialog. A success reloads the schedule and shows the removed-favourite string through the host
 * BaseActivity. An error shows the event's message there.
 */
package app.selvanor

import com.tt.tosport.R
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import kotlinx.coroutines.flow.FlowCollector

class ScoreScheduleCollector(private val fragment: ScoreScheduleFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value that is not an Event throws ClassCastException, other Event subtypes are
        // ignored, and messages are dropped when the activity is not a BaseActivity.
        when (val event = value as Event) {
            is Event.LoadingEvent -> if (event.bool) fragment.progressDialog.show() else if (!event.bool) fragment.progressDialog.dismiss()

            is Event.SuccessEvent -> {
                // The answer names no match, so the round is asked for again and every match
                // shows the server's bookmark.
                fragment.loadSchedule()
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    null, fragment.resources.getString(R.string.favorite_removed),
                )
            }

            is Event.ErrorEvent -> (fragment.activity as? BaseActivity)?.handleErrorMessage(null, event.error)

            else -> {}
        }
    }
}
