/*
 * Serves the league schedule screen. The league matches route is resolved once, when the view
 * model is built. getSchedule returns a flow whose builder block is an object made from the view
 * model and the payload, so its work runs each time a screen collects it. The other sections start
 * in LoadingEvent(false) behind read-only views.
 */
package com.tt.tosport.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.tt.tosport.model.SportType
import app.config.ApiEndpoints
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.viewmodel.flow.ScoreScheduleRequestFlow
import com.tt.tosport.sealed.Event

class ScoreScheduleViewModel(sportType: SportType) : ViewModel() {

    /**
     * The !! throws during construction when the sport's endpoints have no league entry.
     */
    val leagueMatchesRoute = ApiEndpoints.getEndpoints(sportType).league!!.matches

    private val _getSchedule = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _getKnockoutMatch = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val getKnockoutMatch: StateFlow<Event> = _getKnockoutMatch
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite

    /**
     * The value passed to flow() is used as the builder block, so it runs once for each
     * collection.
     */
    fun getSchedule(payload: Map<String, String>) =
        flow(ScoreScheduleRequestFlow(this, payload))

    fun getKnockoutMatch(payload: Map<String, String>) {
    }

    fun bookmark(payload: Map<String, String>) {
    }

    fun deleteFavourite(payload: Map<String, String>) {
    }

    companion object {
        /**
         * The factory supplies sportType, which the default view model provider cannot pass.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer { ScoreScheduleViewModel(sportType) }
            }
    }
}
