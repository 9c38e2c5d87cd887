/*
 * Wraps the fragment's handleEvents in a plain function, so callers can pass it as a lambda.
 */
package app.matchdetail2

import com.tt.tosport.response.MatchEvents
import com.tt.tosport.ui.matchdetail.MatchStatusFragment

fun MatchStatusEventsHandler(fragment: MatchStatusFragment): (MatchEvents.Events) -> Unit {
    return { fragment.handleEvents(it) }
}
