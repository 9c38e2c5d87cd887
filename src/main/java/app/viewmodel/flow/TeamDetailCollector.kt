package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts each team-by-id response to the team page's header state as a success event (as its
 * error and completion siblings post theirs).
 */
class TeamDetailCollector(private val viewModel: TeamDetailViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each response replaces the previous state. The raw string is posted unparsed.
        viewModel._teamDetailById.value = Event.SuccessEvent(value)
    }
}
