package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.viewmodel.flow.SearchLeagueLoadFlow
import app.viewmodel.flow.SearchLoadFlow
import app.viewmodel.flow.SearchPlayersLoader
import app.viewmodel.flow.SearchTeamsLoader

/**
 * Each search kind writes to its own state, so results of one kind never overwrite another.
 */
class SearchViewModel : ViewModel() {
    /**
     * Calls are not cancelled on a new search, so a slower older response can replace a newer one.
     */
    fun searchLeague(payload: Map<String, Any>) {
        viewModelScope.launch { SearchLeagueLoadFlow(payload).invokeCallback(searchLeagueList) }
    }

    fun searchTeam(payload: Map<String, Any>) {
        viewModelScope.launch { SearchTeamsLoader(payload).invokeCallback(searchTeamList) }
    }

    fun searchMatch(payload: Map<String, Any>) {
        viewModelScope.launch { SearchLoadFlow(payload).invokeCallback(searchMatchList) }
    }

    fun searchPlayer(payload: Map<String, Any>) {
        viewModelScope.launch { SearchPlayersLoader(payload).invokeCallback(searchPlayerList) }
    }

    /**
     * null means no result yet; the lists are public and mutable, so callers can also reset them.
     */
    val searchLeagueList = MutableStateFlow<Any?>(null)
    val searchTeamList = MutableStateFlow<Any?>(null)
    val searchMatchList = MutableStateFlow<Any?>(null)
    val searchPlayerList = MutableStateFlow<Any?>(null)
}
