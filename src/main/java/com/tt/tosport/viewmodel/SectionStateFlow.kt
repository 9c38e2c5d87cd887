package com.tt.tosport.viewmodel

import com.tt.tosport.sealed.Event
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of one section of a page. Its loader raises LoadingEvent(true), sets the answer (or the
 * error) and at once LoadingEvent(false); the end of loading leaves the answer in place, so a tab
 * that starts collecting after the answer, or comes back to it, still reads it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SectionStateFlow(private val state: MutableStateFlow<Event> = MutableStateFlow(Event.LoadingEvent(false))) :
    MutableStateFlow<Event> by state {
    override var value: Event
        get() = state.value
        set(value) {
            // LoadingEvent(false) replaces only a loading event. Loading(true), answer,
            // Loading(false) leaves the answer as the value. emit, tryEmit and compareAndSet go
            // straight to the state and skip this rule.
            if (value != Event.LoadingEvent(false) || state.value is Event.LoadingEvent) state.value = value
        }
}
