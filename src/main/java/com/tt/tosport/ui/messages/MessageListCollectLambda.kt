package com.tt.tosport.ui.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the fragment's collection block while its view lifecycle is at least STARTED.
 */
internal suspend fun MessageListFragment.collectMessages() {
    // Collection stops when the view drops below STARTED and restarts on return, so nothing is
    // gathered while hidden.
    this.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        emitChatSearch(this@collectMessages)
    }
}
