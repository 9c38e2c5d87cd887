package com.tt.tosport.ui.messages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the background step on the IO dispatcher, then reloads this fragment's tab.
 */
internal suspend fun MessageListFragment.reloadMessages() {
    // The unread-clearing step runs off the main thread; the reload only starts after it
    // completes.
    withContext(Dispatchers.IO) {
        clearUnreadAsync()
    }
    this.viewModel.reloadTab(this.tab)
}
