package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import loaders.FirstLaunchCancelCollector
import loaders.FirstLaunchTeamListLoader
import app.viewmodel.flow.FirstLaunchTravellerCollector
import loaders.FirstLaunchTravellerInfoLoader
import app.viewmodel.flow.MapFetchEmitter
import app.viewmodel.flow.ResultMapFlow
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Result flows hold untyped values and start null, so observers must skip the initial null.
 */
class FirstLaunchViewModel : ViewModel() {


    val travellerInfoFlow = MutableStateFlow<Any?>(null)
    val leagueList = MutableStateFlow<Any?>(null)
    val teamList = MutableStateFlow<Any?>(null)
    val travellerCollectFlow = MutableStateFlow<Any?>(null)
    val travellerCancelCollectFlow =
        MutableStateFlow<Any?>(null)


    fun getTravellerInfo(payload: Map<String, String>) {
        viewModelScope.launch(block = FirstLaunchTravellerInfoLoader(this, payload, null))
    }

    fun bookmarkTeamList() {
        viewModelScope.launch(block = FirstLaunchTeamListLoader(this, null))
    }

    fun travellerCollect(payload: Map<String, String>) {
        // Key is read at call time and passed to the loader, so the launched work uses this value
        // even if the store changes later.
        val collectKey = FavoriteEntityStore.collectKey()
        viewModelScope.launch { FirstLaunchTravellerCollector(this@FirstLaunchViewModel, payload, collectKey).collect() }
    }

    fun travellerCancelCollect(payload: Map<String, String>) {
        // Same key source as collecting, so cancel and collect refer to the same favorites.
        val collectKey = FavoriteEntityStore.collectKey()
        viewModelScope.launch(block = FirstLaunchCancelCollector(this, payload, collectKey, null))
    }

    /**
     * Returns a cold flow; suspend is not needed to build it, and the request runs on collection.
     */
    suspend fun fetchBookTeamMarkList() = flow(MapFetchEmitter(2, null))

    suspend fun fetchBookmarkList() = flow(ResultMapFlow(2, null))
}
