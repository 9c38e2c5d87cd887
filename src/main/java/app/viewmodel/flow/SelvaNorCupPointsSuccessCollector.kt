package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts each cup points response to the league's cup points state as a success event (as its
 * error and completion siblings post theirs).
 */
class SelvaNorCupPointsSuccessCollector(private val viewModel: SelvaNorViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each response replaces the previous state. The raw string is posted without parsing.
        viewModel._leagueCupPoints.value = Event.SuccessEvent(value)
    }
}
