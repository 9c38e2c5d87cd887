package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamPlayerClosure1x3(
    private val viewModel: TeamViewModel
) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    // Runs when the request flow finishes, successfully or not
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        // Completion handler: clears the player loading flag after success or failure alike.
        viewModel._teamPlayer.value = Event.LoadingEvent(false)
    }
}
