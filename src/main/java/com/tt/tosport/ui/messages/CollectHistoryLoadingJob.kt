/*
 * Collects the view model's initial history-loading flow into an SseCollector2 bound to the
 * activity, suspending while collection runs.
 */
package com.tt.tosport.ui.messages

import app.basketball.match.SseCollector2

private class CollectHistoryLoadingJob(
    private val activity: CustomerServiceChatActivity,
) {
    suspend operator fun invoke() {
        activity.getViewModel().getInitialCustomerHistoryLoading().collect(SseCollector2(activity, 4))
    }
}
