package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamDetailClosure1x3(
    private val viewModel: TeamViewModel
) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    // Runs when the request flow finishes, successfully or not
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        // Completion handler: clears the loading flag whether the flow ended normally or by an
        // error.
        viewModel._teamDetail.value = Event.LoadingEvent(false)
    }
}
