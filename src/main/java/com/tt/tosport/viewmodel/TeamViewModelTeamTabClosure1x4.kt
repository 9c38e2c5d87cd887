package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * TeamViewModel internal handler: publishes the loaded team tab response.
 */
internal class TeamViewModelTeamTabClosure1x4(
    private val model: TeamViewModel
) : FlowCollector<String> {

    /**
     * Each emitted string replaces the previous tab value; only the latest response is kept.
     */
    override suspend fun emit(value: String) {
        model._teamTab.value = Event.SuccessEvent(value)
    }
}
