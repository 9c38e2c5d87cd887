/*
 * Holds the state of a team detail screen for one sport, one section at a time: most sections
 * (league points, cup points, details, competitions, players, line-up, match list, statistics)
 * pair a public mutable event flow with a read-only StateFlow view. Each section method launches a
 * coroutine that hands this view model and the request payload to a loader. Collect and
 * cancel-collect calls first create an owner key from FavoriteEntityStore, and statistics calls
 * first take a sequence number from a shared RequestGate. Four Flow properties turn section events
 * into JSON for the tabs. Instances come from factory(sportType).
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagingData

import app.config.ApiEndpoints
import app.selection.RequestGate
import app.viewmodel.flow.TeamAllCompetitionsLoader
import app.viewmodel.flow.TeamCompetitionsLoader
import app.viewmodel.flow.TeamDetailLoader
import app.viewmodel.flow.loadTeamDetail
import app.viewmodel.flow.TeamDetailLoader4
import app.viewmodel.flow.TeamDetailLoader6
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.viewmodel.flow.TeamDetailMatchListFlow
import app.viewmodel.flow.TeamDetailStatisticsLoader
import app.viewmodel.flow.TeamLeagueCupLoader
import app.viewmodel.flow.TeamLeaguePointsLoader
import app.viewmodel.flow.TeamLineupLoader
import app.viewmodel.flow.TeamStatisticsLoader
import app.viewmodel.flow.TeamTravellerCancelCollector
import app.viewmodel.flow.TeamTravellerLoader

import com.tt.tosport.model.Resource
import com.tt.tosport.model.SportType
import com.tt.tosport.response.CancelCollectConfirmResponse
import com.tt.tosport.response.CollectConfirmResponse
import com.tt.tosport.response.LeagueCupPointsResponse
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.response.MatchCardData
import com.tt.tosport.response.TeamDataResponse
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.response.TeamPlayerResponse
import com.tt.tosport.response.TeamStatisticsResponse
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TeamDetailViewModel(val sportType: SportType) : ViewModel() {
    /**
     * Endpoints for this view model's sport, looked up once when the view model is built.
     */
    val sportRoutes = ApiEndpoints.getEndpoints(sportType)

    /**
     * LiveData for the league-points row shown at the bottom; it holds no value until
     * updateBottomPoint is first called.
     */
    val bottomPointResult = MutableLiveData<LeaguePointsResponse.Result>()

    /**
     * Assigns through LiveData.setValue, so it must run on the main thread; null is stored and
     * delivered to observers like any other value.
     */
    fun updateBottomPoint(result: LeaguePointsResponse.Result?) {
        bottomPointResult.value = result
    }


    companion object {
        /**
         * Builds a factory whose only initializer creates TeamDetailViewModel; the CreationExtras
         * are not read, so every instance this factory makes gets the same sport type.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer(TeamDetailViewModelInitializer(sportType))
            }
        }
    }

    //LeaguePoints
    @JvmField val _leaguePoints: MutableStateFlow<Event> = SectionStateFlow()
    val leaguePoints: StateFlow<Event> = _leaguePoints
    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the view
     * model is cleared; nothing here waits for or cancels an earlier call, so repeated calls run
     * side by side.
     */
    fun getLeaguePoints(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamLeaguePointsLoader(this@TeamDetailViewModel, payload).load()
        }
    }

    //本聯盟排在
    @JvmField val _leagueCupPoints: MutableStateFlow<Event> = SectionStateFlow()
    val leagueCupPoints: StateFlow<Event> = _leagueCupPoints
    fun getLeagueCupPoints(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamLeagueCupLoader(this@TeamDetailViewModel, payload)
        }
    }

    //TeamDetail 取得基本資料
    @JvmField val _teamDetail: MutableStateFlow<Event> = SectionStateFlow()
    val teamDetail: StateFlow<Event> = _teamDetail
    /**
     * Hands the work to the top-level loadTeamDetail function with no owner key; travellerCollect
     * calls the same function with one.
     */
    fun getTeamDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            loadTeamDetail(this@TeamDetailViewModel, payload)
        }
    }


    //TeamDetail 取得基本資料
    @JvmField val _teamDetailById = MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * Unlike the sections built with SectionStateFlow, this flow starts at
     * Event.LoadingEvent(false) before any request.
     */
    val teamDetailById: StateFlow<Event> = _teamDetailById
    fun getTeamDetailById(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailLoader6(this@TeamDetailViewModel, payload)
        }
    }

    //AllCompetitions 取得賽程賽果顯示卡片
    @JvmField val _teamAllCompetitions: MutableStateFlow<Event> = SectionStateFlow()
    val teamAllCompetitions: StateFlow<Event> = _teamAllCompetitions
    fun getAllCompetitions(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamCompetitionsLoader(this@TeamDetailViewModel, payload)()
        }
    }


    //AllCompetitions 取得賽程賽果顯示卡片
    @JvmField val _teamAllCompetitionsTj: MutableStateFlow<Event> = SectionStateFlow()
    /**
     * A second competitions section kept in its own flow, apart from teamAllCompetitions.
     */
    val teamAllCompetitionsTj: StateFlow<Event> = _teamAllCompetitionsTj
    fun getAllCompetitionsTj(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamAllCompetitionsLoader(this@TeamDetailViewModel, payload)()
        }
    }


    /**
     * 收藏
     */
    val travellerCollectFlow = MutableStateFlow<Event?>(null)

    /**
     * The owner key is created on the caller's thread before launch and passed with the payload,
     * so each call carries its own key into the coroutine.
     */
    fun travellerCollect(payload: Map<String, String>) {
        val collectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            loadTeamDetail(this@TeamDetailViewModel, payload, collectOwnerKey)
        }
    }

    /**
     * Same pattern as travellerCollect, but the work goes to TeamTravellerLoader.
     */
    fun userCollect(payload: Map<String, String>) {
        val collectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            TeamTravellerLoader(this@TeamDetailViewModel, payload, collectOwnerKey).load()
        }
    }


    /**
     * 取消收藏
     */
    val travellerCancelCollectFlow = MutableStateFlow<Event?>(null)

    /**
     * As with the collect calls, a new owner key is taken per call before launch;
     * travellerCancelCollectFlow, like travellerCollectFlow, is a public mutable flow that stays
     * null until something sets it.
     */
    fun travellerCancelCollect(payload: Map<String, String>) {
        val cancelCollectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            TeamTravellerCancelCollector(this@TeamDetailViewModel, payload, cancelCollectOwnerKey).invoke()
        }
    }

    /**
     * Same pattern as travellerCancelCollect, but the work goes to TeamDetailLoader4.
     */
    fun userCancelCollect(payload: Map<String, String>) {
        val cancelCollectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            TeamDetailLoader4(this@TeamDetailViewModel, payload, cancelCollectOwnerKey)()
        }
    }

    @JvmField val _teamPlayer: MutableStateFlow<Event> = SectionStateFlow()
    val teamPlayer: StateFlow<Event> = _teamPlayer
    fun teamPlayer(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailLoader(this@TeamDetailViewModel, payload)
        }
    }


    @JvmField val _teamLineUp: MutableStateFlow<Event> = SectionStateFlow()
    val teamLineUp: StateFlow<Event> = _teamLineUp
    fun teamLineUp(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamLineupLoader(this@TeamDetailViewModel, payload).load()
        }
    }


    /**
     * 球队赛程
     */
    @JvmField val _matchList =
        MutableStateFlow<Event>(Event.LoadingEvent(false))
    /**
     * Starts at Event.LoadingEvent(false), like teamDetailById, rather than from
     * SectionStateFlow().
     */
    val matchList: StateFlow<Event> = _matchList
    fun matchList(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailMatchListFlow(this@TeamDetailViewModel, payload)
        }
    }

    @JvmField val _teamCount: MutableStateFlow<Event> = SectionStateFlow()
    /**
     * The backing field is _teamCount, not _teamStatistics; anything that should update
     * teamStatistics must set _teamCount.
     */
    val teamStatistics: StateFlow<Event> = _teamCount
    /**
     * Shared by all teamStatistics calls; its sequence numbers tie each launched load to the call
     * that started it.
     */
    @JvmField val teamStatisticsRequestGate = RequestGate()

    /**
     * The sequence is taken synchronously before launch, so numbers follow call order even if the
     * coroutines start or finish in another order.
     */
    fun teamStatistics(payload: Map<String, String>) {
        // Each request carries its own sequence number
        val sequence = teamStatisticsRequestGate.nextSequence()
        viewModelScope.launch {
            TeamStatisticsLoader(this@TeamDetailViewModel, sequence, payload).load()
        }
    }

    /**
     *  球队赛事
     */
    @JvmField val _bbTeamStatistics: MutableStateFlow<Event> = SectionStateFlow()
    val bbTeamStatistics: StateFlow<Event> = _bbTeamStatistics
    /**
     * Separate from teamStatistics: no sequence number is taken, so overlapping calls are not
     * numbered.
     */
    fun bbTeamStatistics(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailStatisticsLoader(this@TeamDetailViewModel, payload)()
        }
    }

    /*
     * The team pages' lists as the standings and squad tabs read them: each answer's data (a
     * failed answer reads as no data; loading states are left out).
     */
    val competitions: Flow<JsonElement> get() = teamAllCompetitions.answers()
    /**
     * Each getter builds a new Flow on every access; because the source is a StateFlow, a new
     * collector first gets the current event, so a tab sees the latest answer at once unless the
     * section is loading.
     */
    val playerLifecycle: Flow<JsonElement> get() = teamPlayer.answers()
    val leagueLifecycle: Flow<JsonElement> get() = leaguePoints.answers()
    val cupLifecycle: Flow<JsonElement> get() = leagueCupPoints.answers()

    /**
     * A SuccessEvent yields its result text parsed as JSON, or JsonNull if parsing throws; an
     * ErrorEvent also yields JsonNull, so tabs treat a failure as empty data; any other event maps
     * to null and mapNotNull drops it. Example: a success with result "[1,2]" gives a two-element
     * JsonArray, a loading event emits nothing.
     */
    private fun StateFlow<Event>.answers(): Flow<JsonElement> = mapNotNull {
        when (it) {
            is Event.SuccessEvent -> runCatching { JsonParser.parseString(it.result) }.getOrDefault(JsonNull.INSTANCE)
            is Event.ErrorEvent -> JsonNull.INSTANCE
            else -> null
        }
    }

    /** The failure of the last line-up request. */
    var throwable: Throwable? = null

    /** Whether the tabs' "my team" filter is on (any choice but all). */
    val myTeamFilter = MutableStateFlow(false)

    /**
     * StateFlow ignores a value equal to the current one, so calling this twice with true notifies
     * collectors once.
     */
    fun isMyTeamFilter(enabled: Boolean) {
        myTeamFilter.value = enabled
    }
}
