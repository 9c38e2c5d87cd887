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

/**
 * Only getSchedule sends a request; the other actions have empty bodies and leave their states at
 * false.
 */
class ScoreScheduleViewModel(sportType: SportType) : ViewModel() {

    /**
     * Route is resolved once from sportType, so one instance serves only one sport.
     */
    private val leagueMatchesRoute = ApiEndpoints.getEndpoints(sportType).league.matches

    /**
     * _getSchedule is not exposed; schedule data reaches callers only through the flow getSchedule
     * returns.
     */
    private val _getSchedule = MutableStateFlow(false)
    private val _getKnockoutMatch = MutableStateFlow(false)
    private val _bookmark = MutableStateFlow(false)
    private val _deleteFavourite = MutableStateFlow(false)
    val getKnockoutMatch: StateFlow<Boolean> = _getKnockoutMatch
    val bookmark: StateFlow<Boolean> = _bookmark
    val deleteFavourite: StateFlow<Boolean> = _deleteFavourite

    /**
     * Cold flow: each collection sends a new schedule request.
     */
    fun getSchedule(payload: Map<String, String>) =
        flow { emitAll(ScoreScheduleRequestFlow(leagueMatchesRoute, payload).makeFlow()) }

    /**
     * Empty body, so the payload is ignored and getKnockoutMatch keeps its initial false.
     */
    fun getKnockoutMatch(payload: Map<String, String>) {
    }

    fun bookmark(payload: Map<String, String>) {
    }

    fun deleteFavourite(payload: Map<String, String>) {
    }

    companion object {
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer { ScoreScheduleViewModel(sportType) }
            }
    }
}
