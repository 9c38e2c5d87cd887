/*
 * Outcome states where success wraps a result of any type, while errors stay plain strings.
 */
package com.tt.tosport.sealed

sealed class EventResponse {
    data class SuccessEvent<T>(val result: T) : EventResponse()
    data class ErrorEvent(val error: String) : EventResponse()
    data class LoadingEvent(val bool: Boolean) : EventResponse()
}
