/*
 * Sends every event from the match status view model to the fragment's receiver.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.MatchStatusFragment

suspend fun MatchStatusEventsCollector(fragment: MatchStatusFragment) {
    val viewModel = fragment.viewModel
    viewModel.events.collect(MatchStatusEventsReceiver(fragment))
}
