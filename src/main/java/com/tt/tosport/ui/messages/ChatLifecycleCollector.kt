package com.tt.tosport.ui.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs [ChatStateCollector] inside [repeatOnLifecycle] (STARTED) for ViewModel-driven UI updates.
 */
class ChatLifecycleCollector(private val activity: CustomerServiceChatActivity) {
    suspend fun run() {
        // Collection stops below STARTED and restarts from scratch on return, so nothing updates
        // while hidden.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { ChatStateCollector(activity).run() }
    }
}
