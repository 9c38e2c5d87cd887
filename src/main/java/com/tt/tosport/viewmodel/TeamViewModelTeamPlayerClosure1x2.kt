/*
 * Turns a thrown error into an ErrorEvent holding its message and places it in the view model's
 * _teamPlayer.
 */
package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamPlayerClosure1x2(
    private val viewModel: TeamViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, throwable: Throwable) {
        // An error with no message yields the string "null".
        viewModel._teamPlayer.value = Event.ErrorEvent(throwable.message.toString())
    }
}
