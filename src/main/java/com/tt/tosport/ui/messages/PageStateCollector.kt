/*
 * Suspends while collecting the view model's page state for this fragment's tab.
 */
package com.tt.tosport.ui.messages

import app.errors.ActivityEventCollector

suspend fun MessageListFragment.collectPageState() {
    viewModel.pageState(tab).collect(
        ActivityEventCollector(this, 15)
    )
}
