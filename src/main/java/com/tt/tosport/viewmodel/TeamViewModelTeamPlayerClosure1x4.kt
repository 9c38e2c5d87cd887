/*
 * Publishes each emitted reply string to _teamPlayer as a SuccessEvent, replacing the previous
 * value.
 */
package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamPlayerClosure1x4(
    private val viewModel: TeamViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._teamPlayer.value = Event.SuccessEvent(value)
    }
}
