package com.tt.tosport.viewmodel

import kotlin.Pair as NameValuePair

import app.config.ApiEndpoints
import app.config.LeagueRoutes
import app.viewmodel.flow.LeagueInfoFlow
import app.viewmodel.flow.LeagueKnockoutLoader
import app.viewmodel.flow.LeaguePointsLoader
import app.viewmodel.flow.LeaguePlayerCollector
import loaders.LeaguePlayerGoalsLoader
import loaders.LeagueTeamListLoader
import loaders.CurrentSeasonLoader
import app.viewmodel.flow.SelvaNorLoadFlow
import loaders.LeagueDetailUserCancelCollector
import loaders.UserCollectLoader
import app.viewmodel.flow.LeagueBestLineUpLoader
import app.viewmodel.flow.SelvaNorTravellerCollector
import app.viewmodel.flow.LeagueCupPointsLoader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelvaNorViewModel(@JvmField val sportType: SportType) : ViewModel() {
    companion object {
        /**
         * The sport type reaches the constructor only through this factory. A ViewModelProvider
         * returns the instance it already holds for this class and owner, so asking again with
         * another sport type on the same owner still gets the first one.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(SelvaNorViewModel::class) { SelvaNorViewModel(sportType) }
            return builder.build()
        }
    }

    //联赛接口路由
    @JvmField val leagueRoutes: LeagueRoutes = ApiEndpoints.getEndpoints(sportType).cupPoints

    var cupRoundIds = MutableLiveData<NameValuePair?>() //记录杯赛选中的轮次ID

    var stages: MutableList<LeagueKnockoutResponse.StageTabInfo?> = ArrayList() //全部所有Tab

    var expandedInfos: MutableList<LeagueKnockoutResponse.ExpandedInfo?> = ArrayList() //杯赛所有详情

    var stageGroupList: List<LeagueKnockoutResponse.StageGroup?> = emptyList() //杯赛赛程

    var bbStages: MutableList<LeagueKnockoutResponse.StageBean?> = ArrayList() //全部所有Tab

    val bbCupRoundIds = MutableLiveData<LeagueKnockoutResponse.CupHighlight?>() //记录杯赛选中的轮次ID

    /**
     * Every loading flag starts false. StateFlow drops a value equal to the current one, so
     * setting true twice in a row reaches collectors only once.
     */
    @JvmField val _leaguePlayer = MutableStateFlow(false)

    @JvmField val _leagueTeam = MutableStateFlow(false) //获取联赛数据

    @JvmField val _leagueInfo = MutableStateFlow(false) //获取联赛信息（赛程，赛制，积分推荐）

    @JvmField val _currentSeason = MutableStateFlow(false) //获取当前赛季

    @JvmField val _leaguePlayerGoals = MutableStateFlow(false) //获取联赛进球球员数据

    @JvmField val _leagueCupPoints = MutableStateFlow(false) //获取杯赛积分排名

    @JvmField val _leaguePoints = MutableStateFlow(false) //获取联赛积分排名（联赛数据）

    @JvmField val _leagueKnockout = MutableStateFlow(false) //获取联赛淘汰赛

    @JvmField val _leagueBestLineUp = MutableStateFlow(false) //获取具有球队阵型的联赛最佳球员阵容（具有球队阵型）

    val leagueTeam: StateFlow<Boolean> = _leagueTeam

    val leaguePlayer: StateFlow<Boolean> = _leaguePlayer

    val leagueInfo: StateFlow<Boolean> = _leagueInfo //获取联赛信息（赛程，赛制，积分推荐）

    val currentSeason: StateFlow<Boolean> = _currentSeason //获取当前赛季

    val leaguePlayerGoals: StateFlow<Boolean> = _leaguePlayerGoals //获取联赛进球球员数据

    val leagueCupPoints: StateFlow<Boolean> = _leagueCupPoints //获取杯赛积分排名

    val leaguePoints: StateFlow<Boolean> = _leaguePoints //获取联赛积分排名（联赛数据）

    val leagueKnockout: StateFlow<Boolean> = _leagueKnockout //获取联赛淘汰赛

    val leagueBestLineUp: StateFlow<Boolean> = _leagueBestLineUp //获取具有球队阵型的联赛最佳球员阵容

    val travellerCollectFlow = MutableStateFlow<Any?>(null)

    val travellerCancelCollectFlow = MutableStateFlow<Any?>(null)

	/**
	 * Each call starts a new coroutine in viewModelScope. Repeated calls are not merged and may
	 * finish in any order. All of them are cancelled when the view model is cleared.
	 */
	fun getCurrentSeason(payload: Map<String, String>) {
        viewModelScope.launch(block = CurrentSeasonLoader(this, payload))
    }

	fun getLeagueBestLineUp(payload: Map<String, String>) {
        viewModelScope.launch(block = LeagueBestLineUpLoader(this, payload))
    }

	fun getLeagueCupPoints(payload: Map<String, String>) {
        viewModelScope.launch(block = LeagueCupPointsLoader(this, payload))
    }

	fun getLeagueInfo(payload: Map<String, String>) {
        viewModelScope.launch(block = LeagueInfoFlow(this, payload))
    }

	fun getLeagueKnockout(payload: Map<String, String>) {
        viewModelScope.launch(block = LeagueKnockoutLoader(this, payload))
    }

	fun getLeaguePlayerGoals(payload: Map<String, String>) {
        viewModelScope.launch(block = LeaguePlayerGoalsLoader(this, payload))
    }

	fun getLeaguePoints(payload: Map<String, String>) {
        viewModelScope.launch(block = LeaguePointsLoader(this, payload))
    }

	fun leaguePlayerList(payload: Map<String, String>) {
        viewModelScope.launch(block = LeaguePlayerCollector(this, payload))
    }

	fun leagueTeamList(payload: Map<String, String>) {
        viewModelScope.launch(block = LeagueTeamListLoader(this, payload))
    }

	fun travellerCancelCollect(payload: Map<String, String>) {
		// A fresh owner key is taken before launching, so the request is tied to the owner at call
		// time, not at completion.
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(block = SelvaNorLoadFlow(this, payload, ownerKey))
    }

	fun travellerCollect(payload: Map<String, String>) {
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(block = SelvaNorTravellerCollector(this, payload, ownerKey))
    }

	fun userCancelCollect(payload: Map<String, String>) {
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(block = LeagueDetailUserCancelCollector(this, payload, ownerKey))
    }

	fun userCollect(payload: Map<String, String>) {
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch(block = UserCollectLoader(this, payload, ownerKey))
    }
}
