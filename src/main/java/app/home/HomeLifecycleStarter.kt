package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.home.NewHomeFragment

/** Collects the bookmark commits while the view lifecycle is at least STARTED. */
suspend fun NewHomeFragment.startHomeLifecycle() {
    // Collection is cancelled below STARTED and restarted on return, so no work is done while
    // hidden.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        startBookmarkCommits()
    }
}
