/*
 * Ties event collection to the view lifecycle: it starts at STARTED, is cancelled when the view
 * stops, and restarts afterwards.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.tt.tosport.ui.matchdetail.MatchStatusFragment

suspend fun MatchStatusStartedStarter(fragment: MatchStatusFragment) {
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MatchStatusEventsCollector(fragment)
    }
}
