/*
 * Feeds the match detail view model's event flow into a status collector, suspending until the
 * flow ends or the coroutine is cancelled.
 */
package app.basketball.match

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun collectMatchEvents(fragment: BallMatchStatusFragment) {
    val flow: Flow<Event> = fragment.matchDetailsViewModelLazy.value.events
    val collector = MatchStatusEventCollector(fragment)
    flow.collect(collector)
}
