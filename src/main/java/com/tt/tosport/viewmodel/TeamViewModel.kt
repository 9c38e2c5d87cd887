/*
 * Publishes the results of team-related requests to observers as StateFlows of Event, with a
 * writable backing flow and a read-only view for each kind of request. Each request method
 * launches in viewModelScope, sets its flow to LoadingEvent(true), and builds a flow whose
 * upstream runs on Dispatchers.IO. The catch, onCompletion and collect stages then write their
 * states into that same flow. Calls of the same kind share one flow, so overlapping requests
 * overwrite each other's states in whatever order they arrive.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.sealed.Event
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class TeamViewModel : ViewModel() {
    /**
     * Every backing flow starts as LoadingEvent(false), so observers see a not-loading state
     * before the first request.
     */
    internal val _teamDetail = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamTab = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamPlayer = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _matchList = MutableStateFlow<Event>(Event.LoadingEvent(false))
    internal val _teamCount = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    private val _deleteFavourite = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val teamDetail: StateFlow<Event> = _teamDetail
    val teamTab: StateFlow<Event> = _teamTab
    val teamPlayer: StateFlow<Event> = _teamPlayer
    val matchList: StateFlow<Event> = _matchList
    /**
     * Exposes _teamCount, which is the flow that teamStatistics() writes.
     */
    val teamStatistics: StateFlow<Event> = _teamCount
    val bookmark: StateFlow<Event> = _bookmark
    val deleteFavourite: StateFlow<Event> = _deleteFavourite

    fun teamDetail(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamDetail.value = Event.LoadingEvent(true)
            // flowOn moves only the upstream flow block onto Dispatchers.IO, while catch,
            // onCompletion and collect stay in viewModelScope's context. catch handles exceptions
            // raised upstream only, not those thrown inside collect.
            flow(TeamViewModelTeamDetailClosure1x1(payload))
                .flowOn(Dispatchers.IO)
                .catch(TeamViewModelTeamDetailClosure1x2(this@TeamViewModel))
                .onCompletion(TeamViewModelTeamDetailClosure1x3(this@TeamViewModel))
                .collect(TeamViewModelTeamDetailClosure1x4(this@TeamViewModel))
        }
    }

    fun teamTab(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamTab.value = Event.LoadingEvent(true)
            flow(TeamViewModelTeamTabClosure1x1(payload))
                .flowOn(Dispatchers.IO)
                .catch(TeamViewModelTeamTabClosure1x2(this@TeamViewModel))
                .onCompletion(TeamViewModelTeamTabClosure1x3(this@TeamViewModel))
                .collect(TeamViewModelTeamTabClosure1x4(this@TeamViewModel))
        }
    }

    fun matchList(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _matchList.value = Event.LoadingEvent(true)
            // The states arrive in this order: LoadingEvent(true), then SuccessEvent or
            // ErrorEvent, then LoadingEvent(false), because onCompletion sits downstream of catch
            // and runs after either path.
            flow {
                val url = "https://api.example/" + ApiConstant.GET_TEAM_PLAYER_MATCH
                // Gson turns the map into a JSON object, for example mapOf("teamId" to "5")
                // becomes {"teamId":"5"}.
                val data = Gson().toJson(payload)
                // This call runs on Dispatchers.IO because of the flowOn below it.
                val resultString = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, data)
                emit(resultString)
            }.flowOn(Dispatchers.IO).catch {
                // If the throwable has no message, toString() on the null gives the text "null".
                _matchList.value = Event.ErrorEvent(it.message.toString())
            }.onCompletion {
                _matchList.value = Event.LoadingEvent(false)
            }.collect {
                _matchList.value = Event.SuccessEvent(it)
            }
        }
    }

    /**
     * Follows the same loading, IO, catch, completion and collect sequence as teamDetail, writing
     * to _teamPlayer.
     */
    fun teamPlayer(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamPlayer.value = Event.LoadingEvent(true)
            flow(TeamViewModelTeamPlayerClosure1x1(payload))
                .flowOn(Dispatchers.IO)
                .catch(TeamViewModelTeamPlayerClosure1x2(this@TeamViewModel))
                .onCompletion(TeamViewModelTeamPlayerClosure1x3(this@TeamViewModel))
                .collect(TeamViewModelTeamPlayerClosure1x4(this@TeamViewModel))
        }
    }

    /**
     * Follows the same sequence but writes to _teamCount, which is exposed as teamStatistics.
     */
    fun teamStatistics(payload: MutableMap<String, String>) {
        viewModelScope.launch {
            _teamCount.value = Event.LoadingEvent(true)
            flow(TeamViewModelTeamStatisticsClosure1x1(payload))
                .flowOn(Dispatchers.IO)
                .catch(TeamViewModelTeamStatisticsClosure1x2(this@TeamViewModel))
                .onCompletion(TeamViewModelTeamStatisticsClosure1x3(this@TeamViewModel))
                .collect(TeamViewModelTeamStatisticsClosure1x4(this@TeamViewModel))
        }
    }

}
