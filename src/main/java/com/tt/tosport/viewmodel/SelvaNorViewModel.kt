/*
 * Holds league detail state for one SportType, with league routes resolved from ApiEndpoints at
 * construction. Each request method launches a loader in viewModelScope, most of them receiving
 * this view model. The underscore MutableStateFlow<Event> fields are public and mutable, and the
 * plain-named StateFlow fields are the same objects typed read-only for screens. Most sections
 * start as Event.LoadingEvent(false), and the player and team sections take their start from
 * SectionStateFlow. Cup tabs and round selections are kept in plain mutable properties and
 * LiveData rather than flows.
 */
package com.tt.tosport.viewmodel

import app.config.ApiEndpoints
import app.config.LeagueRoutes
import app.viewmodel.flow.LeagueInfoFlow
import app.viewmodel.flow.leagueKnockoutLoader
import app.viewmodel.flow.LeaguePointsLoader
import app.viewmodel.flow.LeaguePlayerCollector
import app.viewmodel.flow.SelvaNorLoader
import app.viewmodel.flow.loadSelvaNor
import app.viewmodel.flow.LeagueSeasonLoader
import app.viewmodel.flow.SelvaNorLoader3
import app.viewmodel.flow.SelvaNorLoad
import app.viewmodel.flow.selvaNorLoadFlow
import app.viewmodel.flow.loadLeagueBestLineUp
import app.viewmodel.flow.SelvaNorTravellerCollector
import app.viewmodel.flow.leagueCupPointsLoader
import com.tt.tosport.sealed.Event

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
         * Builds a factory because the constructor needs a SportType, which the default factory
         * cannot supply. Construction throws NullPointerException when ApiEndpoints has no league
         * routes for that sport.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            // Only SelvaNorViewModel is registered, so this factory covers no other class.
            builder.addInitializer(SelvaNorViewModel::class) { SelvaNorViewModel(sportType) }
            return builder.build()
        }
    }

    //联赛接口路由
    @JvmField val leagueRoutes: LeagueRoutes = ApiEndpoints.getEndpoints(sportType).league!!

    /**
     * Declared var, so replacing this LiveData object leaves existing observers on the old one. It
     * starts with no value, and null is allowed.
     */
    var cupRoundIds = MutableLiveData<Pair<LeagueKnockoutResponse.StageTabInfo, List<String>>?>() //记录杯赛选中的轮次ID

    var stages: MutableList<LeagueKnockoutResponse.StageTabInfo> = ArrayList() //全部所有Tab

    var expandedInfos: MutableList<LeagueKnockoutResponse.ExpandedInfo> = ArrayList() //杯赛所有详情

    var stageGroupList: List<LeagueKnockoutResponse.StageGroup> = emptyList() //杯赛赛程

    var bbStages: MutableList<LeagueKnockoutResponse.StageBean?> = ArrayList() //全部所有Tab

    val bbCupRoundIds = MutableLiveData<LeagueKnockoutResponse.CupHighlight?>() //记录杯赛选中的轮次ID

    /**
     * Takes its initial value from SectionStateFlow, not from the LoadingEvent(false) used by the
     * sections below.
     */
    @JvmField val _leaguePlayer: MutableStateFlow<Event> = SectionStateFlow()

    @JvmField val _leagueTeam: MutableStateFlow<Event> = SectionStateFlow() //获取联赛数据

    @JvmField val _leagueInfo = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取联赛信息（赛程，赛制，积分推荐）

    @JvmField val _currentSeason = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取当前赛季

    @JvmField val _leaguePlayerGoals = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取联赛进球球员数据

    @JvmField val _leagueCupPoints = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取杯赛积分排名

    @JvmField val _leaguePoints = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取联赛积分排名（联赛数据）

    @JvmField val _leagueKnockout = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取联赛淘汰赛

    @JvmField val _leagueBestLineUp = MutableStateFlow<Event>(Event.LoadingEvent(false)) //获取具有球队阵型的联赛最佳球员阵容（具有球队阵型）

    /**
     * Each read-only view is the same object as its underscore field, so a value written to
     * _leagueTeam shows here at once. Only the static type hides MutableStateFlow.
     */
    val leagueTeam: StateFlow<Event> = _leagueTeam

    val leaguePlayer: StateFlow<Event> = _leaguePlayer

    val leagueInfo: StateFlow<Event> = _leagueInfo //获取联赛信息（赛程，赛制，积分推荐）

    val currentSeason: StateFlow<Event> = _currentSeason //获取当前赛季

    val leaguePlayerGoals: StateFlow<Event> = _leaguePlayerGoals //获取联赛进球球员数据

    val leagueCupPoints: StateFlow<Event> = _leagueCupPoints //获取杯赛积分排名

    val leaguePoints: StateFlow<Event> = _leaguePoints //获取联赛积分排名（联赛数据）

    val leagueKnockout: StateFlow<Event> = _leagueKnockout //获取联赛淘汰赛

    val leagueBestLineUp: StateFlow<Event> = _leagueBestLineUp //获取具有球队阵型的联赛最佳球员阵容

    /**
     * Unlike the section flows, these two start at null and are public and mutable themselves.
     */
    val travellerCollectFlow = MutableStateFlow<Event?>(null)

    val travellerCancelCollectFlow = MutableStateFlow<Event?>(null)

	fun getCurrentSeason(payload: Map<String, String>) {
        viewModelScope.launch { LeagueSeasonLoader(this@SelvaNorViewModel, payload).load() }
    }

	fun getLeagueBestLineUp(payload: Map<String, String>) {
        viewModelScope.launch { loadLeagueBestLineUp(this@SelvaNorViewModel, payload) }
    }

	/**
	 * Unlike most loaders here, this one receives only the payload.
	 */
	fun getLeagueCupPoints(payload: Map<String, String>) {
        viewModelScope.launch { leagueCupPointsLoader(payload) }
    }

	/**
	 * This is the only request whose payload allows null values, and they are passed to
	 * LeagueInfoFlow unchanged.
	 */
	fun getLeagueInfo(payload: Map<String, String?>) {
        viewModelScope.launch { LeagueInfoFlow(this@SelvaNorViewModel, payload) }
    }

	fun getLeagueKnockout(payload: Map<String, String>) {
        viewModelScope.launch { leagueKnockoutLoader(this@SelvaNorViewModel, payload) }
    }

	fun getLeaguePlayerGoals(payload: Map<String, String>) {
        viewModelScope.launch { SelvaNorLoader(this@SelvaNorViewModel, payload) }
    }

	fun getLeaguePoints(payload: Map<String, String>) {
        viewModelScope.launch { LeaguePointsLoader(this@SelvaNorViewModel, payload).load() }
    }

	fun leaguePlayerList(payload: Map<String, String>) {
        viewModelScope.launch { LeaguePlayerCollector(this@SelvaNorViewModel, payload).invoke() }
    }

	fun leagueTeamList(payload: Map<String, String>) {
        viewModelScope.launch { loadSelvaNor(this@SelvaNorViewModel, payload) }
    }

	fun travellerCancelCollect(payload: Map<String, String>) {
		// The owner key is created on the caller's thread before launch, as in the other three
		// favourite methods.
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch { SelvaNorLoader3(this@SelvaNorViewModel, payload, ownerKey).invoke() }
    }

	fun travellerCollect(payload: Map<String, String>) {
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch { selvaNorLoadFlow(payload, ownerKey) }
    }

	fun userCancelCollect(payload: Map<String, String>) {
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        viewModelScope.launch { SelvaNorLoad(this@SelvaNorViewModel, payload, ownerKey) }
    }

	fun userCollect(payload: Map<String, String>) {
		var ownerKey = FavoriteEntityStore.createOwnerKey()
        // The loader receives the launched coroutine's scope as its argument.
        viewModelScope.launch { SelvaNorTravellerCollector(this@SelvaNorViewModel, payload, ownerKey).invoke(this) }
    }
}
