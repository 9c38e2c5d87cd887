/*
 * Receives each emitted reply string and publishes it to _teamDetail, wrapped in a SuccessEvent.
 */
package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamDetailClosure1x4(
    private val viewModel: TeamViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamDetail.value = Event.SuccessEvent(value)
    }
}
