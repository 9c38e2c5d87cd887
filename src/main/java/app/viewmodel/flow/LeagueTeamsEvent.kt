/*
 * Pairs an event with the request key it belongs to.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event

data class LeagueTeamsEvent(val requestKey: String, val event: Event)
