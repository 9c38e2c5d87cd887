package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * TeamViewModel internal handler: publishes the team tab load error.
 */
internal class TeamViewModelTeamTabClosure1x2(
    private val model: TeamViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {

    /**
     * e.message.toString() turns a null message into the text "null", so the error event always
     * carries a non-null string.
     */
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        model._teamTab.value = Event.ErrorEvent(e.message.toString())
    }
}
