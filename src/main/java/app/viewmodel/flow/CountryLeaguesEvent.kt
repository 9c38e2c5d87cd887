/*
 * Holds an Event tagged with a request key; equality compares both fields.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event

data class CountryLeaguesEvent(val requestKey: String, val event: Event)
