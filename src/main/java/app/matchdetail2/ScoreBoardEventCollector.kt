/*
 * Handles score-board request events. Success parses the JSON into allMatches with the type token
 * and refreshes the selected match and the statistics. Errors go to the hosting BaseActivity, and
 * loading does nothing.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.matchdetail.ScoreBoardFragmentTypeToken
import kotlinx.coroutines.flow.FlowCollector

class ScoreBoardEventCollector(private val fragment: ScoreBoardFragment) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {

        val event = value
        // A null event matches no branch and only resets the flags below.
        if (event is Event.LoadingEvent) {}
        else if(event is Event.SuccessEvent) {
                fragment.allMatches = Gson().fromJson(
                    event.result,
                    ScoreBoardFragmentTypeToken().type
                )
                fragment.showSelectedMatch()
                fragment.updateStatistics()
            } else if(event is Event.ErrorEvent)(fragment.getActivity() as? BaseActivity)?.handleErrorMessage(
                fragment.requireContext(),
                event.error
            )

        // This runs after every branch, including LoadingEvent, so both flags are cleared on any
        // event.
        fragment.requestSent = false
        fragment.isLoading = false
    }
}
