/*
 * Ties history-loading collection to the STARTED state: repeatOnLifecycle cancels the collector
 * when the activity falls below STARTED and starts a fresh CollectHistoryLoadingJob each time it
 * returns.
 */
package com.tt.tosport.ui.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class HistoryLoadingLifecycleLauncher(
    private val activity: CustomerServiceChatActivity,
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectHistoryLoadingJob(activity)()
        }
    }
}
