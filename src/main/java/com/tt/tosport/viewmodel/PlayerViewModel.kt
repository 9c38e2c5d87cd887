/*
 * Holds the state of the player screens, with one event state flow per section, each starting at a
 * loading or section value. The screens read the read-only StateFlow views. Each fetch method
 * launches a loader in viewModelScope and hands it the view model itself, whose mutable fields are
 * public. fetchInitApis is different: it returns a cold flow. Statistics requests first draw an id
 * from a RequestGate.
 */
package com.tt.tosport.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.tt.tosport.model.SportType
import app.config.ApiEndpoints
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewmodel.flow.PlayerAllCompetitionsLoad
import app.viewmodel.flow.playerDetailLoader
import com.tt.tosport.sealed.Event
import app.viewmodel.flow.PlayerDetailLoader2
import app.viewmodel.flow.PlayerHistoryCollector
import app.viewmodel.flow.PlayerListLoader
import app.viewmodel.flow.PlayerMatchListFlow
import app.viewmodel.flow.PlayerStatisticsLoader
import app.viewmodel.flow.PlayerStatisticsLoader2
import app.viewmodel.flow.statisticsCompetitionsLoader
import app.selection.RequestGate

/**
 * sportType only picks the endpoint set, so build instances through factory(), because the default
 * provider cannot supply the argument.
 */
class PlayerViewModel(sportType: SportType) : ViewModel() {

    val sportRoutes = ApiEndpoints.getEndpoints(sportType)
    /**
     * The !! throws NullPointerException during construction when the sport's endpoints carry no
     * player routes.
     */
    @JvmField val playerRoutes = sportRoutes.player!!

    /**
     * Starting at LoadingEvent(false) gives each collector a non-loading value before any request
     * is made.
     */
    @JvmField val _playerDetail = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField val _playerDetailTab = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * _matchList, _playerCount, _playerAllCompetitions and _bbPlayerStaticstics come from
     * SectionStateFlow() instead of an explicit LoadingEvent start value.
     */
    @JvmField val _matchList: MutableStateFlow<Event> = SectionStateFlow()
    @JvmField val _transferHistory = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField val _playerCount: MutableStateFlow<Event> = SectionStateFlow()
    /**
     * Its counter numbers every playerStatistics call, and the matching loader is given that
     * number.
     */
    @JvmField val playerStatisticsRequestGate = RequestGate()
    @JvmField val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val playerDetail: StateFlow<Event> = _playerDetail
    val playerDetailTab: StateFlow<Event> = _playerDetailTab
    val transferHistory: StateFlow<Event> = _transferHistory
    /**
     * This is the read-only view of _playerCount, not of a field named after statistics.
     */
    val playerStatistics: StateFlow<Event> = _playerCount
    val matchList: StateFlow<Event> = _matchList
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite
    @JvmField val _playerAllCompetitions: MutableStateFlow<Event> = SectionStateFlow()
    val playerAllCompetitions: StateFlow<Event> = _playerAllCompetitions
    @JvmField val _statisticsCompetitions = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val statisticsCompetitions: StateFlow<Event> = _statisticsCompetitions
    @JvmField val _bbPlayerStaticstics: MutableStateFlow<Event> = SectionStateFlow()
    val bbPlayerStatic: StateFlow<Event> = _bbPlayerStaticstics


    /**
     * Nothing runs until the flow is collected, and each collection runs the loader again. The
     * cast to Map<String, Any> is unchecked, so the map is passed on as it is, null values
     * included.
     */
    fun fetchInitApis(payload: Map<String, Any?>) =
        flow<List<*>> { PlayerListLoader(this@PlayerViewModel, payload as Map<String, Any>).run(this) }


    /**
     * Like the other launchers, this returns at once. The work is cancelled when the view model is
     * cleared.
     */
    fun getAllCompetitions(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerAllCompetitionsLoad(this@PlayerViewModel, payload)
        }
    }


    fun getStatisticsCompetitions(payload: Map<String, String>) {
        viewModelScope.launch {
            statisticsCompetitionsLoader(payload)
        }
    }


    fun matchList(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerMatchListFlow(this@PlayerViewModel, payload)
        }
    }


    fun playerDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            playerDetailLoader(this@PlayerViewModel, payload)
        }
    }


    fun playerDetailTab(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerDetailLoader2(this@PlayerViewModel, payload)
        }
    }


    fun playerStatistics(payload: Map<String, String>) {
        // Every call takes a fresh id from the gate so its response can be told apart from older ones
        val requestId = playerStatisticsRequestGate.counter.incrementAndGet()
        viewModelScope.launch {
            // The id is taken before launch, so ids follow call order even when the launched
            // coroutines start out of order.
            PlayerStatisticsLoader(this@PlayerViewModel, requestId, payload).load()
        }
    }

    fun bbPlayerStaticstics(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerStatisticsLoader2(this@PlayerViewModel, payload)
        }
    }


    fun transferHistory(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerHistoryCollector(this@PlayerViewModel, payload).invoke()
        }
    }

    /** The player's recent matches as the matches tab reads them: each loaded answer. */
    val matchListResult: Flow<String> get() = matchList.mapNotNull { (it as? Event.SuccessEvent)?.result }

    /** Each bookmark added or removed, which the matches tab reloads after. */
    val bookmarkCreated: Flow<String> get() = bookmark.mapNotNull { (it as? Event.SuccessEvent)?.result }
    /**
     * Each access builds a new flow. mapNotNull drops events that are not SuccessEvent and
     * successes whose result is null. A StateFlow does not re-emit an equal value, so the same
     * answer twice in a row reaches collectors once.
     */
    val bookmarkDeleted: Flow<String> get() = deleteFavourite.mapNotNull { (it as? Event.SuccessEvent)?.result }

    companion object {
        /**
         * The factory captures sportType and passes it to the constructor when the provider first
         * asks for the view model.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer { PlayerViewModel(sportType) }
            }
    }
}
