/*
 * Reports a thrown error by setting the view model's _teamDetail to an ErrorEvent that carries the
 * error's message.
 */
package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamDetailClosure1x2(
    private val viewModel: TeamViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, throwable: Throwable) {
        // A null message turns into the text "null".
        viewModel._teamDetail.value = Event.ErrorEvent(throwable.message.toString())
    }
}
