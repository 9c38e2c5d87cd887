/*
 * Writes an ErrorEvent with the thrown error's message into _teamCount, the field the statistics
 * flow reports to.
 */
package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamStatisticsClosure1x2(
    private val viewModel: TeamViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, throwable: Throwable) {
        viewModel._teamCount.value = Event.ErrorEvent(throwable.message.toString())
    }
}
