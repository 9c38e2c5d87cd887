package app.home.match

import kotlinx.coroutines.flow.StateFlow

/** The selected day page's state holder that [app.home.ReceiverProperty] reads `value` of. */
typealias MatchState = StateFlow<*>
