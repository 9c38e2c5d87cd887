/*
 * Customer chat connection events: connected, disconnected, or an error with its text.
 */
package com.tt.tosport.ui.messages

sealed class CustomerChatEvent {
    object Connected : CustomerChatEvent()
    object Disconnected : CustomerChatEvent()
    data class Error(val message: String) : CustomerChatEvent()
}
