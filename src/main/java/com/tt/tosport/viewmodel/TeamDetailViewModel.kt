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
import app.viewmodel.flow.TravellerCollectLoader
import app.viewmodel.flow.UserCancelCollectLoader
import app.viewmodel.flow.TeamDetailInfoLoader
import app.viewmodel.flow.TeamDetailByIdLoader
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

/**
 * Holds one StateFlow per team-detail section; every request is launched in viewModelScope, so
 * in-flight loads are cancelled when the ViewModel is cleared.
 */
class TeamDetailViewModel(private val sportType: SportType) : ViewModel() {
    /**
     * Resolved once from sportType, so every loader in this instance talks to the same sport's
     * routes; changing sport needs a new ViewModel.
     */
    private val sportRoutes = ApiEndpoints.getEndpoints(sportType)

    val bottomPointResult = MutableLiveData<LeaguePointsResponse.Result>()

    /**
     * A null result is stored as is, which observers see as a cleared bottom point.
     */
    fun updateBottomPoint(result: LeaguePointsResponse.Result?) {
        bottomPointResult.value = result
    }


    companion object {
        /**
         * Passes sportType through an initializer because the default factory cannot supply
         * constructor arguments.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer(TeamDetailViewModelInitializer(sportType))
            }
        }
    }

    //LeaguePoints
    private val _leaguePoints = MutableStateFlow<Resource<LeaguePointsResponse?>>(Resource.Empty())
    val leaguePoints: StateFlow<Resource<LeaguePointsResponse?>> = _leaguePoints
    fun getLeaguePoints(payload: Map<String, String>) {
        // Each call launches a new coroutine without cancelling earlier ones, so overlapping calls
        // all write to the same flow.
        viewModelScope.launch {
            TeamLeaguePointsLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _leaguePoints
            )
        }
    }

    //本聯盟排在
    private val _leagueCupPoints = MutableStateFlow<Resource<LeagueCupPointsResponse?>>(Resource.Empty())
    val leagueCupPoints: StateFlow<Resource<LeagueCupPointsResponse?>> = _leagueCupPoints
    fun getLeagueCupPoints(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamLeagueCupLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _leagueCupPoints
            )
        }
    }

    //TeamDetail 取得基本資料
    private val _teamDetail = MutableStateFlow<Resource<TeamDetailResponse?>>(Resource.Empty())
    val teamDetail: StateFlow<Resource<TeamDetailResponse?>> = _teamDetail
    fun getTeamDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailInfoLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _teamDetail
            )
        }
    }


    //TeamDetail 取得基本資料
    private val _teamDetailById = MutableStateFlow<Resource<TeamDetailByIdResponse?>>(Resource.Empty())
    val teamDetailById: StateFlow<Resource<TeamDetailByIdResponse?>> = _teamDetailById
    fun getTeamDetailById(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailByIdLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _teamDetailById
            )
        }
    }

    //AllCompetitions 取得賽程賽果顯示卡片
    private val _teamAllCompetitions = MutableStateFlow<Resource<List<MatchCardData>?>>(Resource.Empty())
    val teamAllCompetitions: StateFlow<Resource<List<MatchCardData>?>> = _teamAllCompetitions
    fun getAllCompetitions(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamCompetitionsLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _teamAllCompetitions
            )
        }
    }


    //AllCompetitions 取得賽程賽果顯示卡片
    private val _teamAllCompetitionsTj = MutableStateFlow<Resource<TeamDataResponse?>>(Resource.Empty())
    val teamAllCompetitionsTj: StateFlow<Resource<TeamDataResponse?>> = _teamAllCompetitionsTj
    fun getAllCompetitionsTj(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamAllCompetitionsLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _teamAllCompetitionsTj
            )
        }
    }


    /**
     * 收藏
     */
    val travellerCollectFlow = MutableStateFlow<Resource<CollectConfirmResponse?>?>(null)

    /**
     * A fresh owner key is created per call, before launching, so each collect request is tagged
     * separately even when calls overlap.
     */
    fun travellerCollect(payload: Map<String, String>) {
        val collectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            TravellerCollectLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = travellerCollectFlow,
                ownerKey = collectOwnerKey
            )
        }
    }

    /**
     * Shares travellerCollectFlow with travellerCollect, so observers cannot tell which of the two
     * paths produced the latest value.
     */
    fun userCollect(payload: Map<String, String>) {
        val collectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            TeamTravellerLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = travellerCollectFlow,
                ownerKey = collectOwnerKey
            )
        }
    }


    /**
     * 取消收藏
     */
    val travellerCancelCollectFlow = MutableStateFlow<Resource<CancelCollectConfirmResponse?>?>(null)

    /**
     * Mirrors travellerCollect: a new owner key per call, written into travellerCancelCollectFlow.
     */
    fun travellerCancelCollect(payload: Map<String, String>) {
        val cancelCollectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            TeamTravellerCancelCollector(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = travellerCancelCollectFlow,
                ownerKey = cancelCollectOwnerKey
            )
        }
    }

    /**
     * Shares travellerCancelCollectFlow with travellerCancelCollect; the latest write from either
     * path wins.
     */
    fun userCancelCollect(payload: Map<String, String>) {
        val cancelCollectOwnerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch {
            UserCancelCollectLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = travellerCancelCollectFlow,
                ownerKey = cancelCollectOwnerKey
            )
        }
    }

    /**
     * The backing flow and the loader function share the name teamPlayer; callers tell them apart
     * by the call syntax.
     */
    private val _teamPlayer = MutableStateFlow<Resource<TeamPlayerResponse?>>(Resource.Empty())
    val teamPlayer: StateFlow<Resource<TeamPlayerResponse?>> = _teamPlayer
    fun teamPlayer(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _teamPlayer
            )
        }
    }


    private val _teamLineUp = MutableStateFlow<Resource<TeamDataResponse?>>(Resource.Empty())
    val teamLineUp: StateFlow<Resource<TeamDataResponse?>> = _teamLineUp
    fun teamLineUp(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamLineupLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _teamLineUp
            )
        }
    }


    /**
     * 球队赛程
     */
    private val _matchList =
        MutableStateFlow<Resource<PagingData<MatchCardData>>?>(Resource.Empty())
    /**
     * Nullable, unlike the other flows, and starts as Resource.Empty rather than null.
     */
    val matchList: StateFlow<Resource<PagingData<MatchCardData>>?> = _matchList
    fun matchList(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailMatchListFlow(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _matchList
            )
        }
    }

    /**
     * Exposed under the name teamStatistics, though the backing field is _teamCount.
     */
    private val _teamCount = MutableStateFlow<Resource<TeamStatisticsResponse?>>(Resource.Empty())
    val teamStatistics: StateFlow<Resource<TeamStatisticsResponse?>> = _teamCount
    /**
     * One gate per ViewModel, so sequences from successive teamStatistics calls are ordered
     * against each other.
     */
    private val teamStatisticsRequestGate = RequestGate()

    /**
     * The sequence is taken synchronously, before launch, so numbering follows call order even if
     * the coroutines start out of order.
     */
    fun teamStatistics(payload: Map<String, String>) {
        // Each request carries its own sequence number
        val sequence = teamStatisticsRequestGate.nextSequence()
        // Unlike the other loaders, this one gets a sequence and a shared result flow, so a later
        // request can take precedence over an earlier one that finishes last.
        viewModelScope.launch {
            TeamStatisticsLoader(
                sportRoutes = sportRoutes,
                sequence = sequence,
                map = payload,
                sharedLatestResult = _teamCount
            )
        }
    }

    /**
     *  球队赛事
     */
    private val _bbTeamStatistics = MutableStateFlow<Resource<TeamDataResponse?>>(Resource.Empty())
    val bbTeamStatistics: StateFlow<Resource<TeamDataResponse?>> = _bbTeamStatistics
    /**
     * Writes to its own flow, separate from teamStatistics, even though both concern team
     * statistics.
     */
    fun bbTeamStatistics(payload: Map<String, String>) {
        viewModelScope.launch {
            TeamDetailStatisticsLoader(
                sportRoutes = sportRoutes,
                map = payload,
                stateFlow = _bbTeamStatistics
            )
        }
    }
}
