/*
 * Handles bookmark results while the fragment is at least created. Success reloads matches with 1,
 * errors go to the hosting BaseActivity, and loading events show or dismiss the progress dialog.
 * collect suspends until the fragment is destroyed.
 */
package app.player.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.player.PlayerContestFragment

// While the fragment is created, collects bookmark results, showing the progress dialog and reloading matches on success.
internal class PlayerBookmarkCreatedCollector(private val fragment: PlayerContestFragment) {
    suspend fun collect() {
        // The block restarts each time the fragment reaches CREATED and is cancelled when it drops
        // below that state.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val viewModel = fragment.viewModel.value
            viewModel.bookmark.collect { event ->
                fun doCollect(event: Event) {
                    when (event) {
                        is Event.SuccessEvent -> {
                            // PlayerContestStartedCollector shows favorite_added when
                            // fragment.page is 1.
                            fragment.loadMatches(1)
                        }
                        is Event.ErrorEvent -> {
                            (fragment.activity as? BaseActivity)?.handleErrorMessage(null, event.error)
                        }
                        is Event.LoadingEvent -> {
                            if (event.bool)
                                fragment.progressDialog.show()
                            else if (!event.bool)
                                fragment.progressDialog.dismiss()
                        }
                    }
                }
                doCollect(event)
            }

        }
    }
}
