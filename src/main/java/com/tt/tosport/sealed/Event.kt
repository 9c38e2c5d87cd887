/*
 * Closed set of states: a string result, an error message, or a loading flag.
 */
package com.tt.tosport.sealed

sealed class Event {
    data class SuccessEvent(val result: String) : Event()
    data class ErrorEvent(val error: String) : Event()
    data class LoadingEvent(val bool: Boolean) : Event()
}
