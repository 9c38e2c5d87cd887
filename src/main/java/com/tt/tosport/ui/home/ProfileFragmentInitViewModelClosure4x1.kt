/*
 * Collects logout events for the profile fragment. An error still calls exitLogin with no token. A
 * success parses the JSON result into Logout.Result and passes its token to exitLogin. Loading and
 * any other event are ignored.
 */
package com.tt.tosport.ui.home

import com.google.gson.Gson
import com.tt.tosport.response.Logout
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentInitViewModelClosure4x1(private val fragment: ProfileFragment) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        when (event) {
            is Event.ErrorEvent -> {
                fragment.exitLogin()
            }

            is Event.LoadingEvent -> {
            }

            is Event.SuccessEvent -> {
                val logout = Gson().fromJson(event.result, Logout.Result::class.java)
                fragment.exitLogin(logout.token)
            }

            else -> {
            }
        }
    }

}
