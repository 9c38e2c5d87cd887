/*
 * Collects the view model's event flow and hands each event to an ActivityEventCollector bound to
 * this activity.
 */
package com.tt.tosport.ui.messages

import app.errors.ActivityEventCollector

private class CollectCustomerEventsJob(
    private val activity: CustomerServiceChatActivity,
) {
    suspend operator fun invoke() {
        activity.getViewModel().getEvents().collect(ActivityEventCollector(activity, 14))
    }
}
