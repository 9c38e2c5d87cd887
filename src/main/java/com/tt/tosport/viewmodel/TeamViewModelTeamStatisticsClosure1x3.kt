package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamStatisticsClosure1x3(
    private val viewModel: TeamViewModel
) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    // Runs when the request flow finishes, successfully or not
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        // Completion handler: clears the loading flag on _teamCount whether the flow succeeded or
        // failed.
        viewModel._teamCount.value = Event.LoadingEvent(false)
    }
}
