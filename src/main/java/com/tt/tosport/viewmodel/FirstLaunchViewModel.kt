/*
 * Backs the first-launch screen. It launches loaders for traveller info, bookmarkable teams and
 * collecting or uncollecting items, each given this view model on viewModelScope. Results go into
 * untyped public MutableStateFlows that start as null. Two functions return cold flows for team
 * and bookmark lists instead of writing to state.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.flow.FirstLaunchLoadFlow
import app.viewmodel.flow.FirstLaunchTravellerCollector
import app.viewmodel.flow.MapFetchEmitter
import app.viewmodel.flow.ResultMapFlow
import app.viewmodel.flow.TeamListLoader
import app.viewmodel.flow.TravellerInfoLoadFlow
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class FirstLaunchViewModel : ViewModel() {


    /**
     * Typed Any?, so collectors must check what a loader stored before using it.
     */
    val travellerInfoFlow = MutableStateFlow<Any?>(null)
    val leagueList = MutableStateFlow<Any?>(null)
    val teamList = MutableStateFlow<Any?>(null)
    val travellerCollectFlow = MutableStateFlow<Any?>(null)
    val travellerCancelCollectFlow =
        MutableStateFlow<Any?>(null)


    fun getTravellerInfo(payload: Map<String, String>) {
        viewModelScope.launch { TravellerInfoLoadFlow(this@FirstLaunchViewModel, payload) }
    }

    fun bookmarkTeamList() {
        viewModelScope.launch { TeamListLoader(this@FirstLaunchViewModel)() }
    }

    fun travellerCollect(payload: Map<String, String>) {
        // A new owner key is created on every call, so two calls never share a key. The key is
        // made before launch and passed to the collector.
        val collectKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch { FirstLaunchTravellerCollector(this@FirstLaunchViewModel, payload, collectKey).collect() }
    }

    fun travellerCancelCollect(payload: Map<String, String>) {
        val collectKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch { FirstLaunchLoadFlow(this@FirstLaunchViewModel, payload, collectKey) }
    }

    /**
     * Returns a cold flow whose block runs only when collected.
     */
    suspend fun fetchBookTeamMarkList() = flow { MapFetchEmitter() }

    /**
     * ResultMapFlow() is passed directly as the flow builder block, so it must return a suspend
     * FlowCollector lambda. Collecting the flow runs that lambda.
     */
    suspend fun fetchBookmarkList() = flow(ResultMapFlow())
}
