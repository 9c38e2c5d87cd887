/*
 * Runs four search kinds: league, team, match and player. Each search method launches a loader
 * that is given the view model. Each kind has a state flow, and in init a relay coroutine watches
 * each state. The relay turns a success into the parsed page and an error into null, and emits it
 * with the kind's tab number on a shared flow for the screens.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tt.tosport.response.SearchLeagueResponse
import com.tt.tosport.response.SearchMatchResponse
import com.tt.tosport.response.SearchPlayerResponse
import com.tt.tosport.response.SearchTeamResponse
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.viewmodel.flow.SearchLeagueLoadFlow
import app.viewmodel.flow.SearchLoadFlow
import app.viewmodel.flow.SearchPlayersLoader
import app.viewmodel.flow.SearchTeamsLoader

class SearchViewModel : ViewModel() {
    fun searchLeague(payload: Map<String, Any>) {
        viewModelScope.launch { SearchLeagueLoadFlow(this@SearchViewModel, payload) }
    }

    fun searchTeam(payload: Map<String, Any>) {
        viewModelScope.launch { SearchTeamsLoader(this@SearchViewModel, payload) }
    }

    fun searchMatch(payload: Map<String, Any>) {
        // Only the match search copies the payload into a new HashMap before passing it on.
        viewModelScope.launch { SearchLoadFlow(this@SearchViewModel, HashMap(payload)) }
    }

    fun searchPlayer(payload: Map<String, Any>) {
        viewModelScope.launch { SearchPlayersLoader(this@SearchViewModel, payload).load() }
    }

    /**
     * The initial null is neither a success nor an error, so the relay emits nothing until a
     * search posts an event.
     */
    val searchLeagueList = MutableStateFlow<Any?>(null)
    val searchTeamList = MutableStateFlow<Any?>(null)
    val searchMatchList = MutableStateFlow<Any?>(null)
    val searchPlayerList = MutableStateFlow<Any?>(null)

    /**
     * Each response of a search kind as its page of results (null when the request failed) and the
     * search tab it belongs to (1 league, 2 team, 3 match, 4 player). The states above are watched
     * unconfined, so a result is handed on before the end of loading replaces it.
     */
    val leagueLiveData = MutableSharedFlow<Pair<SearchLeagueResponse.Result?, Int?>>(extraBufferCapacity = 16)
    /**
     * With no replay, any result emitted while nothing collects is lost. Once a slow collector
     * falls 16 items behind, tryEmit fails and that result is dropped.
     */
    val teamLiveData = MutableSharedFlow<Pair<SearchTeamResponse.Result?, Int?>>(extraBufferCapacity = 16)
    val matchLiveData = MutableSharedFlow<Pair<SearchMatchResponse.Result?, Int?>>(extraBufferCapacity = 16)
    val playerLiveData = MutableSharedFlow<Pair<SearchPlayerResponse.Result?, Int?>>(extraBufferCapacity = 16)

    /**
     * Property initializers and init run in declaration order, so the state and shared flows must
     * be declared above this block, or relay would see null.
     */
    init {
        relay(searchLeagueList, leagueLiveData, SearchLeagueResponse.Result::class.java, 1)
        relay(searchTeamList, teamLiveData, SearchTeamResponse.Result::class.java, 2)
        relay(searchMatchList, matchLiveData, SearchMatchResponse.Result::class.java, 3)
        relay(searchPlayerList, playerLiveData, SearchPlayerResponse.Result::class.java, 4)
    }

    private fun <T> relay(state: MutableStateFlow<Any?>, results: MutableSharedFlow<Pair<T?, Int?>>, type: Class<T>, tab: Int) {
        // The Unconfined dispatcher starts collecting at once on the constructing thread, so each
        // relay is subscribed before any search call.
        viewModelScope.launch(Dispatchers.Unconfined) {
            // A JSON parse failure is caught by runCatching and gives the same null as an error.
            // For example, a malformed league success emits (null, 1).
            state.collect { event ->
                when (event) {
                    is Event.SuccessEvent -> results.tryEmit(Pair(runCatching { Gson().fromJson(event.result, type) }.getOrNull(), tab))
                    is Event.ErrorEvent -> results.tryEmit(Pair(null, tab))
                    else -> Unit
                }
            }
        }
    }
}
