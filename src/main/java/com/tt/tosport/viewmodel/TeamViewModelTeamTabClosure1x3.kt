package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * TeamViewModel internal handler: ends the team tab loading state.
 */
internal class TeamViewModelTeamTabClosure1x3(
    private val model: TeamViewModel
) : suspend (FlowCollector<String>, Throwable?) -> Unit {

    /**
     * Runs on both success and failure because the throwable is nullable, so loading is cleared
     * whatever the outcome.
     */
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        model._teamTab.value = Event.LoadingEvent(false)
    }
}
