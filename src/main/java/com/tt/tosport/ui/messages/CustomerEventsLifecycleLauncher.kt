/*
 * Runs customer-event collection only while the activity is at least STARTED, so collection stops
 * below that state and a fresh collector starts on each return.
 */
package com.tt.tosport.ui.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class CustomerEventsLifecycleLauncher(
    private val activity: CustomerServiceChatActivity,
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectCustomerEventsJob(activity)()
        }
    }
}
