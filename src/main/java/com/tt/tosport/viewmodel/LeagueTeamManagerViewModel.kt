package com.tt.tosport.viewmodel

import app.network.AppConfig

import app.viewmodel.flow.AllCountryRegionFlow
import app.viewmodel.flow.HotMatchesLoader
import app.viewmodel.flow.CountryLeagueLoader
import app.viewmodel.flow.LeagueTeamsLoader
import app.viewmodel.flow.LeagueTeamFavoriteLoader
import app.viewmodel.flow.LeagueListCollector
import app.viewmodel.flow.CollectRequestFlow
import app.viewmodel.flow.LeagueTeamManagerFlow
import app.viewmodel.flow.LeagueTeamManagerLoadFlow
import app.viewmodel.flow.TravellerCancelLoader
import app.viewmodel.flow.LeagueTeamTravellerCollector
import loaders.AllCountryLeagueTeamsLoader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tt.tosport.response.CollectResponse
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import app.util2.JsonRequestHelper

class LeagueTeamManagerViewModel : ViewModel() {
    //热门赛事
    private val hotMatchesFlow = MutableStateFlow<Any?>(null)

    private val allCountryRegionFlow = MutableStateFlow<Any?>(null) //地区

    private val travellerCollectLeagueListFlow = MutableStateFlow<Any?>(null)

    private val travellerCollectFlow = MutableStateFlow<Any?>(null)

    private val travellerCancelCollectFlow = MutableStateFlow<Any?>(null)

    private val leagueTeamsFlow = MutableStateFlow<Any?>(null)

    /**
     * A SharedFlow with no replay or buffer keeps nothing. A value emitted while no one collects
     * is lost, so screens must be collecting before the request is made.
     */
    @JvmField val _countryLeagueFlow = MutableSharedFlow<Any?>()

    private val countryLeagueFlow: SharedFlow<Any?> = _countryLeagueFlow.asSharedFlow() //联赛列表

    @JvmField val _allCountryLeagueTeamsFlow = MutableSharedFlow<Any?>()

    private val allCountryLeagueTeamsFlow: SharedFlow<Any?> = _allCountryLeagueTeamsFlow.asSharedFlow()

    /**
     * Bookmark results are one-off events. A late collector must not receive an old result, which
     * is why this is not a StateFlow.
     */
    private val _leagueBookmarkFlow = MutableSharedFlow<Any?>()

    private val leagueBookmarkFlow: SharedFlow<Any?> = _leagueBookmarkFlow.asSharedFlow()

    private val _allCountryTeamBookmarkFlow = MutableSharedFlow<Any?>()

    private val allCountryTeamBookmarkFlow: SharedFlow<Any?> = _allCountryTeamBookmarkFlow.asSharedFlow()

    fun getAllCountryLeagueTeamsFlow(): SharedFlow<Any?> = allCountryLeagueTeamsFlow

    fun getAllCountryRegion() {
        viewModelScope.launch(block = AllCountryRegionFlow(this))
    }

    fun getAllCountryRegionFlow(): MutableStateFlow<Any?> = allCountryRegionFlow

    fun getAllCountryTeamBookmarkFlow(): SharedFlow<Any?> = allCountryTeamBookmarkFlow

    fun getCountryLeagueFlow(): SharedFlow<Any?> = countryLeagueFlow

    fun getHotMatches() {
        viewModelScope.launch(block = HotMatchesLoader(this))
    }

    fun getHotMatchesFlow(): MutableStateFlow<Any?> = hotMatchesFlow

    fun getLeagueBookmarkFlow(): SharedFlow<Any?> = leagueBookmarkFlow

    fun getLeagueByCountry(requestKey: String, countryId: String, type: Int) {
        viewModelScope.launch(
            block = CountryLeagueLoader(this, requestKey, countryId, type)
        )
    }

    fun getLeagueTeamsFlow(): MutableStateFlow<Any?> = leagueTeamsFlow

    fun getTeamByLeague(payload: Map<String, String>) {
        viewModelScope.launch(block = LeagueTeamsLoader(this, payload))
    }

    fun getTravellerCancelCollectFlow(): MutableStateFlow<Any?> =
        travellerCancelCollectFlow

    fun getTravellerCollectFlow(): MutableStateFlow<Any?> =
        travellerCollectFlow

    fun getTravellerCollectLeagueList(payload: Map<String, String>) {
        // The owner key and ball type are read once here. A sport switch while the request runs
        // cannot change which sync this token belongs to.
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        val ballType = AppConfig.currentSportType.ballType
        // The sync is opened before the launch, and the token is carried to syncFavoriteList for
        // FavoriteEntityStore.applySync.
        val syncToken = FavoriteEntityStore.beginSync(ownerKey, ballType)
        viewModelScope.launch(
            block = LeagueTeamFavoriteLoader(this, ballType, payload, syncToken)
        )
    }

    fun getTravellerCollectLeagueListFlow(): MutableStateFlow<Any?> =
        travellerCollectLeagueListFlow

    fun getUserCollectLeagueList(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        val ballType = AppConfig.currentSportType.ballType
        val syncToken = FavoriteEntityStore.beginSync(ownerKey, ballType)
        viewModelScope.launch(
            block = LeagueListCollector(this, ballType, payload, syncToken)
        )
    }

    // sportsType is "3" for a team and "1" for a league
    private fun setBookmark(
        bizId: String,
        sportsType: String,
        isCollected: Boolean,
        ballType: String,
        isLoggedIn: Boolean,
        resultFlow: MutableSharedFlow<Any?>,
    ) {
        // Both bookmark setters share this path. The result goes to the flow passed in, so team
        // and league results never mix.
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = CollectRequestFlow(
                resultFlow,
                bizId,
                isCollected,
                ballType,
                sportsType,
                isLoggedIn,
                ownerKey,
            )
        )
    }

    fun setAllCountryTeamBookmark(
        teamId: String,
        isCollected: Boolean,
        ballType: String,
        isLoggedIn: Boolean,
    ) {
        setBookmark(teamId, "3", isCollected, ballType, isLoggedIn, _allCountryTeamBookmarkFlow)
    }

    fun setLeagueBookmark(
        competitionId: String,
        isCollected: Boolean,
        ballType: String,
        isLoggedIn: Boolean,
    ) {
        setBookmark(competitionId, "1", isCollected, ballType, isLoggedIn, _leagueBookmarkFlow)
    }

    fun syncFavoriteList(json: String, token: FavoriteEntitySyncToken) {
        // Null lists count as empty, and entries without an id are dropped. For example, three
        // competitions with one null id give two ids. An empty response still applies, as an empty
        // favourite set.
        val data = JsonRequestHelper.fromJson(CollectResponse.Result::class.java, json)
        val competitionIds = data.competitionList
            .orEmpty()
            .mapNotNull { it.competitionId }
        val teamIds = data.teamList
            .orEmpty()
            .mapNotNull { it.teamId }
        FavoriteEntityStore.applySync(token, competitionIds, teamIds)
    }

    fun travellerCancelCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = TravellerCancelLoader(this, payload, ownerKey)
        )
    }

    fun travellerCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = LeagueTeamManagerLoadFlow(this, payload, ownerKey)
        )
    }

    fun userCancelCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = LeagueTeamManagerFlow(this, payload, ownerKey)
        )
    }

    fun userCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = LeagueTeamTravellerCollector(this, payload, ownerKey)
        )
    }

    /**
     * seasonId may be null. It is passed on unchanged, and requestKey is handed through with the
     * request.
     */
    fun getAllCountryLeagueTeams(requestKey: String, competitionId: String, seasonId: String?) {
        viewModelScope.launch(
            block = AllCountryLeagueTeamsLoader(this, requestKey, competitionId, seasonId)
        )
    }
}
