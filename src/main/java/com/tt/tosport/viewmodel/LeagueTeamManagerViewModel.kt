/*
 * Starts league, team, region and favourite requests for the manager screens and holds their
 * states in flows. Each request method launches a loader from app.viewmodel.flow in
 * viewModelScope, most of them passing this view model, so the work is cancelled when the view
 * model is cleared. State flows start at null and keep only their latest value, while the shared
 * flows have no replay. Favourite-list requests first open a sync with FavoriteEntityStore, and
 * syncFavoriteList applies a parsed answer to such a sync. The properties at the end turn the raw
 * Any? values into typed streams of answers.
 */
package com.tt.tosport.viewmodel

import app.network.AppConfig

import app.viewmodel.flow.AllCountryRegionFlow
import app.viewmodel.flow.hotMatchesLoader
import app.viewmodel.flow.CountryLeagueLoader
import app.viewmodel.flow.LeagueTeamsLoader
import app.viewmodel.flow.LeagueTeamFavoriteLoader
import app.viewmodel.flow.LeagueListCollector
import app.viewmodel.flow.collectRequestFlow
import app.viewmodel.flow.LeagueTeamManagerFlow
import app.viewmodel.flow.leagueTeamManagerLoadFlow
import app.viewmodel.flow.TravellerCancelLoader
import app.viewmodel.flow.LeagueTeamTravellerCollector
import app.viewmodel.flow.loadLeagueTeams
import app.viewmodel.flow.FavoriteBookmarkEvent
import app.viewmodel.flow.CountryLeaguesEvent
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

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
    @JvmField val hotMatchesFlow = MutableStateFlow<Any?>(null)

    @JvmField val allCountryRegionFlow = MutableStateFlow<Any?>(null) //地区

    @JvmField val travellerCollectLeagueListFlow = MutableStateFlow<Any?>(null)

    @JvmField val travellerCollectFlow = MutableStateFlow<Any?>(null)

    @JvmField val travellerCancelCollectFlow = MutableStateFlow<Any?>(null)

    @JvmField val leagueTeamsFlow = MutableStateFlow<Any?>(null)

    /**
     * This is public and mutable, so any holder of the view model can emit into it.
     * MutableSharedFlow() has no replay or buffer: with no collector an emitted value is dropped,
     * and with collectors emit suspends until each has taken it.
     */
    @JvmField val _countryLeagueFlow = MutableSharedFlow<Any?>()

    @JvmField val countryLeagueFlow: SharedFlow<Any?> = _countryLeagueFlow.asSharedFlow() //联赛列表

    @JvmField val _allCountryLeagueTeamsFlow = MutableSharedFlow<Any?>()

    @JvmField val allCountryLeagueTeamsFlow: SharedFlow<Any?> = _allCountryLeagueTeamsFlow.asSharedFlow()

    /**
     * This stays private, unlike the other sources, and is only handed out by setLeagueBookmark to
     * collectRequestFlow.
     */
    private val _leagueBookmarkFlow = MutableSharedFlow<FavoriteBookmarkEvent>()

    @JvmField val leagueBookmarkFlow: SharedFlow<FavoriteBookmarkEvent> = _leagueBookmarkFlow.asSharedFlow()

    private val _allCountryTeamBookmarkFlow = MutableSharedFlow<FavoriteBookmarkEvent>()

    @JvmField val allCountryTeamBookmarkFlow: SharedFlow<FavoriteBookmarkEvent> = _allCountryTeamBookmarkFlow.asSharedFlow()

    fun getAllCountryLeagueTeamsFlow(): SharedFlow<Any?> = allCountryLeagueTeamsFlow

    /**
     * Each call launches a new coroutine, so repeated calls run side by side and nothing here
     * orders their results.
     */
    fun getAllCountryRegion() {
        viewModelScope.launch { AllCountryRegionFlow(this@LeagueTeamManagerViewModel) }
    }

    fun getAllCountryRegionFlow(): MutableStateFlow<Any?> = allCountryRegionFlow

    /**
     * The SharedFlow<FavoriteBookmarkEvent> is returned as SharedFlow<Any?>, which SharedFlow's
     * covariance allows, so callers must cast.
     */
    fun getAllCountryTeamBookmarkFlow(): SharedFlow<Any?> = allCountryTeamBookmarkFlow

    fun getCountryLeagueFlow(): SharedFlow<Any?> = countryLeagueFlow

    fun getHotMatches() {
        viewModelScope.launch { hotMatchesLoader(this@LeagueTeamManagerViewModel) }
    }

    fun getHotMatchesFlow(): MutableStateFlow<Any?> = hotMatchesFlow

    fun getLeagueBookmarkFlow(): SharedFlow<Any?> = leagueBookmarkFlow

    /**
     * leagueByCountryFlow does not filter by requestKey, so its collectors see answers for every
     * key.
     */
    fun getLeagueByCountry(requestKey: String, countryId: String, type: Int) {
        viewModelScope.launch(
            block = { CountryLeagueLoader(this@LeagueTeamManagerViewModel, requestKey, countryId, type).load() }
        )
    }

    fun getLeagueTeamsFlow(): MutableStateFlow<Any?> = leagueTeamsFlow

    fun getTeamByLeague(payload: Map<String, String>) {
        viewModelScope.launch { LeagueTeamsLoader(this@LeagueTeamManagerViewModel, payload) }
    }

    fun getTravellerCancelCollectFlow(): MutableStateFlow<Any?> =
        travellerCancelCollectFlow

    fun getTravellerCollectFlow(): MutableStateFlow<Any?> =
        travellerCollectFlow

    fun getTravellerCollectLeagueList(payload: Map<String, String>) {
        // The owner key, ball type and sync token are all taken on the caller's thread before
        // launch. The token is therefore tied to the sport type current at the call, even if
        // AppConfig.currentSportType changes before the coroutine runs.
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        val ballType = AppConfig.currentSportType.ballType
        // The token from beginSync goes to the loader. syncFavoriteList accepts such a token and
        // passes it on to applySync.
        val syncToken = FavoriteEntityStore.beginSync(ownerKey, ballType)
        viewModelScope.launch(
            block = { LeagueTeamFavoriteLoader(this@LeagueTeamManagerViewModel, ballType, payload, syncToken)() }
        )
    }

    fun getTravellerCollectLeagueListFlow(): MutableStateFlow<Any?> =
        travellerCollectLeagueListFlow

    /**
     * This uses the same sync setup as getTravellerCollectLeagueList. Only the loader differs, and
     * it is invoked with the coroutine's scope.
     */
    fun getUserCollectLeagueList(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        val ballType = AppConfig.currentSportType.ballType
        val syncToken = FavoriteEntityStore.beginSync(ownerKey, ballType)
        viewModelScope.launch(
            block = { LeagueListCollector(this@LeagueTeamManagerViewModel, ballType, payload, syncToken)(this) }
        )
    }

    // sportsType is "3" for a team and "1" for a league
    private fun setBookmark(
        bizId: String,
        sportsType: String,
        isCollected: Boolean,
        ballType: String,
        isLoggedIn: Boolean,
        resultFlow: MutableSharedFlow<FavoriteBookmarkEvent>,
    ) {
        // The owner key is fixed at call time, before the coroutine starts, as in the other
        // favourite methods.
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = { resultFlow.collectRequestFlow(
                bizId,
                isCollected,
                ballType,
                sportsType,
                isLoggedIn,
                ownerKey,
            ) }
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

    /**
     * Converts a favourite-list JSON answer into id lists for the open sync. A missing list
     * becomes empty, and entries with a null id are skipped with order kept. Example:
     * competitionList [{competitionId "7"}, {competitionId null}] with no teamList gives ["7"] and
     * []. JvmName keeps the Java name unmangled, as internal members otherwise are not.
     */
    @JvmName("syncFavoriteList") internal fun syncFavoriteList(json: String, token: FavoriteEntitySyncToken) {
        val data = JsonRequestHelper.fromJson(CollectResponse.Result::class.java, json)
        val competitionIds = data.competitionList
            .orEmpty()
            .mapNotNull { it.competitionId }
        val teamIds = data.teamList
            .orEmpty()
            .mapNotNull { it.teamId }
        FavoriteEntityStore.applySync(token, ArrayList(competitionIds), ArrayList(teamIds))
    }

    /**
     * Each of the four collect and cancel methods creates an owner key synchronously and launches
     * its own loader. Only travellerCollect's loader is not given this view model.
     */
    fun travellerCancelCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = { TravellerCancelLoader(this@LeagueTeamManagerViewModel, payload, ownerKey)() }
        )
    }

    fun travellerCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = { leagueTeamManagerLoadFlow(payload, ownerKey) }
        )
    }

    fun userCancelCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = { LeagueTeamManagerFlow(this@LeagueTeamManagerViewModel, payload, ownerKey) }
        )
    }

    fun userCollect(payload: Map<String, String>) {
        val ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(
            block = { LeagueTeamTravellerCollector(this@LeagueTeamManagerViewModel, payload, ownerKey).invoke(this) }
        )
    }

    fun getAllCountryLeagueTeams(requestKey: String, competitionId: String, seasonId: String?) {
        viewModelScope.launch(
            block = { loadLeagueTeams(this@LeagueTeamManagerViewModel, requestKey, competitionId, seasonId) }
        )
    }

    /* The manager screens' reading of the answers above: each answer's data, or the event they wait for. */
    val loadingFlow: Flow<Boolean> get() = leagueTeamsFlow.mapNotNull { (it as? Event.LoadingEvent)?.bool }
    /**
     * Each get() builds a new flow, so every collector subscribes separately. The initial null and
     * any LoadingEvent are dropped, and a success that is currently held is replayed to a new
     * collector.
     */
    val teamByLeagueFlow: Flow<String> get() = leagueTeamsFlow.answers()
    /** The id of each team whose bookmark request has ended. */
    val teamBookmarkFlow: Flow<String> get() = allCountryTeamBookmarkFlow.mapNotNull { e -> e.bizId.takeIf { e.event == Event.LoadingEvent(false) } }
    /**
     * Success strings are parsed into CollectResponse.Result, and a null parse result is skipped.
     */
    val collectLeagueListFlow: Flow<CollectResponse.Result>
        get() = travellerCollectLeagueListFlow.answers().mapNotNull { JsonRequestHelper.fromJson(CollectResponse.Result::class.java, it) }
    /**
     * countryLeagueFlow has no replay, so only answers emitted while this flow is being collected
     * are seen.
     */
    val leagueByCountryFlow: Flow<String> get() = countryLeagueFlow.keyedAnswers()
    val teamByCountryFlow: Flow<String> get() = allCountryLeagueTeamsFlow.keyedAnswers()

    /**
     * Keeps only CountryLeaguesEvent values, unwraps their event, then keeps its success data. Any
     * other value is ignored.
     */
    private fun Flow<Any?>.keyedAnswers(): Flow<String> = mapNotNull { (it as? CountryLeaguesEvent)?.event }.answers()
}

/** A request flow's answers: the data of each success (loading and failures are left out). */
fun Flow<Any?>.answers(): Flow<String> = mapNotNull { (it as? Event.SuccessEvent)?.result }
