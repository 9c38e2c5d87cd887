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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewmodel.flow.PlayerCompetitionsLoad
import app.viewmodel.flow.PlayerDetailLoader
import app.viewmodel.flow.PlayerDetailLoader2
import app.viewmodel.flow.PlayerHistoryCollector
import app.viewmodel.flow.PlayerListLoader
import app.viewmodel.flow.PlayerMatchListFlow
import app.viewmodel.flow.PlayerStatisticsLoader
import app.viewmodel.flow.PlayerStatisticsLoader2
import app.viewmodel.flow.StatisticsCompetitionsLoader
import app.selection.RequestGate

/**
 * Holds the request state for one sport's player screens; the sport is fixed at construction, so
 * switching sport needs a new instance from factory.
 */
class PlayerViewModel(sportType: SportType) : ViewModel() {

    /**
     * Routes are resolved once from sportType; every loader below except playerStatistics is built
     * on them.
     */
    private val sportRoutes = ApiEndpoints.getEndpoints(sportType)
    private val playerRoutes = sportRoutes.player

    private val _playerDetail = MutableStateFlow(false)
    private val _playerDetailTab = MutableStateFlow(false)
    private val _matchList = MutableStateFlow(false)
    private val _transferHistory = MutableStateFlow(false)
    private val _playerCount = MutableStateFlow(false)
    /**
     * The gate's counter gives each playerStatistics call its own increasing id, separate from the
     * other requests.
     */
    private val playerStatisticsRequestGate = RequestGate()
    private val _bookmark = MutableStateFlow(false)
    private val _deleteFavourite = MutableStateFlow(false)
    /**
     * Each public StateFlow is a read-only view of the private holder above it, and every holder
     * starts at false.
     */
    val playerDetail: StateFlow<Boolean> = _playerDetail
    val playerDetailTab: StateFlow<Boolean> = _playerDetailTab
    val transferHistory: StateFlow<Boolean> = _transferHistory
    /**
     * Exposed as playerStatistics although the backing field is _playerCount.
     */
    val playerStatistics: StateFlow<Boolean> = _playerCount
    val matchList: StateFlow<Boolean> = _matchList
    val bookmark: StateFlow<Boolean> = _bookmark
    val deleteFavourite: StateFlow<Boolean> = _deleteFavourite
    private val _playerAllCompetitions = MutableStateFlow(false)
    val playerAllCompetitions: StateFlow<Boolean> = _playerAllCompetitions
    private val _statisticsCompetitions = MutableStateFlow(false)
    val statisticsCompetitions: StateFlow<Boolean> = _statisticsCompetitions
    private val _bbPlayerStaticstics = MutableStateFlow(false)
    val bbPlayerStatic: StateFlow<Boolean> = _bbPlayerStaticstics


    /**
     * Cold flow: nothing is requested until a collector starts it, and each collection sends a new
     * request.
     */
    fun fetchInitApis(payload: Map<String, String>) =
        flow { emitAll(PlayerListLoader(sportRoutes, payload).makeFlow()) }


    /**
     * Each call launches a new coroutine without cancelling earlier ones, so two quick calls may
     * both write the same holder.
     */
    fun getAllCompetitions(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerCompetitionsLoad(playerRoutes, payload).invokeCallback(_playerAllCompetitions)
        }
    }


    fun getStatisticsCompetitions(payload: Map<String, String>) {
        viewModelScope.launch {
            StatisticsCompetitionsLoader(playerRoutes, payload).invokeCallback(_statisticsCompetitions)
        }
    }


    fun matchList(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerMatchListFlow(playerRoutes, payload).invokeCallback(_matchList)
        }
    }


    fun playerDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerDetailLoader(playerRoutes, payload).invokeCallback(_playerDetail)
        }
    }


    fun playerDetailTab(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerDetailLoader2(playerRoutes, payload).invokeCallback(_playerDetailTab)
        }
    }


    /**
     * The id is taken before launch, so ids follow call order even if the coroutines run out of
     * order.
     */
    fun playerStatistics(payload: Map<String, String>) {
        // Every call takes a fresh id from the gate so its response can be told apart from older ones
        val requestId = playerStatisticsRequestGate.counter.incrementAndGet()
        viewModelScope.launch {
            // Unlike the other loaders, this one gets no playerRoutes, only the request id and
            // payload.
            PlayerStatisticsLoader(
                requestId = requestId,
                payload = payload,
            ).invokeCallback(_playerCount)
        }
    }

    fun bbPlayerStaticstics(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerStatisticsLoader2(playerRoutes, payload).invokeCallback(_bbPlayerStaticstics)
        }
    }


    fun transferHistory(payload: Map<String, String>) {
        viewModelScope.launch {
            PlayerHistoryCollector(playerRoutes, payload).invokeCallback(_transferHistory)
        }
    }

    companion object {
        /**
         * Lets the provider build this class, whose constructor needs a SportType argument.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer { PlayerViewModel(sportType) }
            }
    }
}
