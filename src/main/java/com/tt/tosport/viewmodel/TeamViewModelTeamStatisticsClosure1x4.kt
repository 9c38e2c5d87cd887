/*
 * Stores each emitted statistics reply in _teamCount as a SuccessEvent.
 */
package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamStatisticsClosure1x4(
    private val viewModel: TeamViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamCount.value = Event.SuccessEvent(value)
    }
}
