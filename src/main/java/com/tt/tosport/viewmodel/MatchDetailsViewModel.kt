/*
 * Holds the state of one match detail screen for a given SportType: replayed shared flows for the
 * match and its tabs, a StateFlow of Event for each side request, LiveData for the chat partner
 * and odds companies, and a paged point history. Most public methods launch a loader in
 * viewModelScope and pass it this view model. Server-sent events enter through enqueueSseEvent and
 * leave through sseFlow and the flows built on it. setMessage parses chat notifications and routes
 * each to one of three handlers. Each stream host is fetched at most once, and a request still in
 * flight is reused.
 */
package com.tt.tosport.viewmodel

import app.viewmodel.flow.AiPredictionLoader
import app.viewmodel.flow.ChatModerationUpdate
import app.viewmodel.flow.ChatMuteApplier
import app.viewmodel.flow.MatchDetailErrorLogger
import app.viewmodel.flow.MatchDetailInitFlow
import app.viewmodel.flow.MatchDetailsFetcher
import app.viewmodel.flow.MatchDetailsFriendQueryLoader
import app.viewmodel.flow.MatchDetailsLoad
import app.viewmodel.flow.MatchDetailsLoader
import app.viewmodel.flow.MatchDetailsSnapTokenFlow
import app.viewmodel.flow.MatchLineUpLoader
import app.viewmodel.flow.ParallelFetchEmitter
import app.viewmodel.flow.PagingSourceProvider
import app.viewmodel.flow.WsmMessageSetter
import app.viewmodel.flow.FetchWithRetry
import app.viewmodel.flow.HostUpdateHandler
import app.viewmodel.flow.AlwaysTrue
import app.viewmodel.flow.GatewayRequestRunner
import tasks.MatchDetailSseHolder
import app.viewmodel.flow.MatchDetailsLoader2
import app.viewmodel.flow.matchDetailsHistoryFetch
import app.viewmodel.flow.matchHistoryLoader
import app.viewmodel.flow.chatModerationFlow
import app.viewmodel.flow.receiveTaskFlow

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tt.tosport.model.SportType
import com.tt.tosport.response.GroupChat
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchDetailSse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import app.chat.moderation.ChatEventParser
import app.chat.moderation.ChatModeration
import app.chat.moderation.ChatModerationRequest
import app.chat.moderation.ChatMuteInfoParser
import app.chat.moderation.ChatRoomInfo

import app.history.PointHistoryPagingSource

import app.config.ApiEndpoints
import kotlinx.coroutines.CoroutineScope

/**
 * Built through factory so the SportType reaches the constructor; sportType fixes sportRoutes and
 * is passed to the moderation request builders, and its apiName is sent with the odds request.
 */
class MatchDetailsViewModel(val sportType: SportType) : ViewModel() {

    /**
     * Written by setSportsType, which then invalidates the recorded paging source so that paging
     * restarts.
     */
    @JvmField
    var currentSportsType: Int? = null
    /**
     * Not assigned in this class; while it is non-null, setSportsType invalidates it.
     */
    @JvmField
    var currentPagingSource: PointHistoryPagingSource? = null
    // Core SSE events are delivered via this flow.
    fun getSseFlow(): SharedFlow<MatchDetailSse> = sseFlow;
    /**
     * Endpoint paths for this sport; its matchDetail part supplies the chat room and chat host
     * paths.
     */
    @JvmField
    val sportRoutes = ApiEndpoints.getEndpoints(sportType)
    /**
     * Runs in viewModelScope, so its work is cancelled when the view model is cleared;
     * getChatRoomInfo advances its requestId.
     */
    val chatModeration = ChatModeration(
        viewModelScope,
        GatewayRequestRunner(),
    )
    /**
     * An empty string means no host is known yet; requestWebSocketHost returns early once this
     * holds a value.
     */
    @JvmField
    val _webSocketHost = MutableStateFlow("");
    val webSocketHost = _webSocketHost.asStateFlow();
    /**
     * Follows the same rule as _webSocketHost, and requestAiChatHost checks it.
     */
    @JvmField
    val _webAiChatHost = MutableStateFlow("")
    val webAiChatHost = _webAiChatHost.asStateFlow()
    /**
     * Kept so requestStreamHost can return a request that is still active instead of starting a
     * second one.
     */
    private var webSocketHostRequestJob: Job? = null
    private var webAiChatHostRequestJob: Job? = null
    /**
     * Each getChatRoomInfo call cancels this job before it starts the next room request.
     */
    private var chatRoomRequestJob: Job? = null

    // Holds the SSE events awaiting delivery.
    private val sseEvents = MatchDetailSseHolder(viewModelScope)
    /**
     * The one source of stream events; matchEvents and sseSignal are both derived from it.
     */
    internal val sseFlow = sseEvents.events

    /**
     * replay = 1 here and on _matchTab keeps the latest value, so a collector that subscribes late
     * still receives it, and a failed load leaves that value in place.
     */
    private val _matchDetail = MutableSharedFlow<MatchResponse.MatchVo>(replay = 1)

    /** The match of each detail answer. */
    val matchDetail: SharedFlow<MatchResponse.MatchVo> = _matchDetail

    private val _matchTab = MutableSharedFlow<MatchDetail.Tab>(replay = 1)

    /** The tabs the match offers, after its match detail. */
    val matchTab: SharedFlow<MatchDetail.Tab> = _matchTab

    /** Match changes pushed over the stream, merged by the screen into the match it shows. */
    val matchEvents: Flow<MatchResponse.MatchVo> = sseFlow.mapNotNull { it.matchInfo }

    /** Stream events that change the live events or statistics, so their tab loads them again. */
    val sseSignal: Flow<MatchDetailSse> = sseFlow.filter { it.incidentList != null || it.overview != null }

    /**
     * Loads the match and its tabs ([fetchInitApis]) and hands them on, the match first; a failed
     * request is logged and leaves what is shown.
     */
    suspend fun requestMatchDetail(params: Map<String, String>) = loadInit(params, withMatch = true)

    /** Loads the tabs of the match again. */
    suspend fun requestMatchTab(params: Map<String, String>, fromSport: Boolean) = loadInit(params, withMatch = false)

    private suspend fun loadInit(params: Map<String, String>, withMatch: Boolean) {
        // The HashMap copy widens the values to String? for fetchInitApis. flowOn moves the
        // requests to IO. catch handles only failures upstream of it: the flow ends with one log
        // line and emits nothing. A parse error thrown inside collect still reaches the caller.
        fetchInitApis(HashMap<String, String?>(params))
            .flowOn(Dispatchers.IO)
            .catch { Log.w("MatchDetailsViewModel", "match detail failed: ${it.message}") }
            .collect { response ->
                if (withMatch) {
                    // Body 0 is the match and body 1 the tabs, so a response with fewer than two
                    // bodies throws here. The match is emitted before the tabs, and a null parse
                    // result emits nothing.
                    Gson().fromJson(response[0], MatchResponse.MatchVo::class.java)?.let { _matchDetail.emit(it) }
                }
                Gson().fromJson(response[1], MatchDetail.Tab::class.java)?.let { _matchTab.emit(it) }
            }
    }

    /** A guest's chat token, asked for again. */
    fun refreshSnapToken() = getSnapToken()

    companion object {
        private const val HOST_REQUEST_MAX_RETRIES = 2L
        private const val HOST_REQUEST_RETRY_DELAY_MS = 1000L

        // Pass this to ViewModelProvider; the class has no no-argument constructor, so the
        // initializer supplies sportType.
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    MatchDetailsViewModel(sportType)
                }
            }
    }

    val mAllCompany = MutableLiveData<ArrayList<OddsResponse.Company>>()

    /**
     * Starts with an empty RoomMsg rather than null, so friend has a value before setFriend is
     * first called.
     */
    private val _friend = MutableLiveData<GroupChat.RoomMsg>().apply {
        value = GroupChat.RoomMsg()
    }

    val friend: MutableLiveData<GroupChat.RoomMsg> get() = _friend
    /**
     * Starts as false; within this class only setIsFriend changes it.
     */
    private val _isFriend = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Keeps the getter name getIsFriend for Java callers.
     */
    @get:JvmName("getIsFriend")
    val isFriend: MutableLiveData<Boolean> get() = _isFriend;

    /**
     * Like each Event StateFlow below, it starts as LoadingEvent(false) and holds only the latest
     * event; an update equal to the current value is not emitted again.
     */
    @JvmField
    val _matchHistory = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val matchHistory: StateFlow<Event> = _matchHistory

    /** The answer of each head-to-head request. */
    val matchHistoryData: Flow<String> = _matchHistory.filterIsInstance<Event.SuccessEvent>().map { it.result }

    @JvmField
    val _aiPrediction = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val aiPrediction: StateFlow<Event> = _aiPrediction

    @JvmField
    val _events = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val events: StateFlow<Event> = _events

    /**
     * getChatRoomInfo sets this to LoadingEvent(true) before each request; chatRoomInfo reads only
     * its success events.
     */
    @JvmField
    val _chatRoomInfo = MutableStateFlow<Event>(Event.LoadingEvent(false))

    /** The room of each room-info answer (an empty id when the answer names none). */
    val chatRoomInfo: Flow<GroupChat.RoomInfoDetail> = _chatRoomInfo
        .filterIsInstance<Event.SuccessEvent>()
        .map { Gson().fromJson(it.result, GroupChat.RoomInfo::class.java)?.roomInfo ?: GroupChat.RoomInfoDetail() }

    /**
     * Cancels the previous room request first, so an older request does not keep running beside
     * the new one. The pre-increment gives each request a new id: if requestId is 4, this request
     * carries 5 and requestId stays at 5. map.toMap() takes a read-only copy, so later changes to
     * the caller's map do not reach the request.
     */
    fun getChatRoomInfo(map: Map<String, String>) {
        chatRoomRequestJob?.cancel()
        val request = ChatRoomInfo(
            "https://gateway.matchfeed.example/${sportRoutes.matchDetail?.chatRoomInfo}",
            ++chatModeration.requestId,
        )
        val requestParams = map.toMap()
        _chatRoomInfo.value = Event.LoadingEvent(true)
        chatRoomRequestJob = chatModerationFlow(requestParams, request)
    }

    @JvmField
    val _friendQuery = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val friendQuery: StateFlow<Event> = _friendQuery

    @JvmField
    val _snapToken = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val snapToken: StateFlow<Event> = _snapToken

    @JvmField
    val _teamLineUp = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val teamLineUp: StateFlow<Event> = _teamLineUp

    @JvmField
    val _ballData = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val ballData: StateFlow<Event> = _ballData

    @JvmField
    val _newsList = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val newsList: StateFlow<Event> = _newsList

    /**
     * Returns at once; the loader runs in viewModelScope and is cancelled with the view model, as
     * are the other launch-based request methods here.
     */
    fun getEvents(payload: MutableMap<String, String>) {
        viewModelScope.launch { MatchDetailsLoad(this@MatchDetailsViewModel, payload) }
    }

    fun getNewsList(payload: MutableMap<String, Any>) {
        viewModelScope.launch { matchDetailsHistoryFetch(this@MatchDetailsViewModel, payload) }
    }

    /**
     * refreshSnapToken calls this. Each call launches a separate request, and earlier requests are
     * not cancelled.
     */
    fun getSnapToken() {
        viewModelScope.launch { MatchDetailsSnapTokenFlow(this@MatchDetailsViewModel) }
    }


    fun getPointReward(payload: Map<String, String>): Flow<Any?> = receiveTaskFlow(payload)

    /**
     * Cold: each collection runs ParallelFetchEmitter().emit with that collection's collector.
     */
    fun pointDisplay(payload: Map<String, Int?>): Flow<Any?> = flow { ParallelFetchEmitter().emit(this) }

    /**
     * Loads pages of 20 and fetches the next page when the list comes within one item of its end.
     * cachedIn keeps loaded pages in viewModelScope, so a new collector shares them.
     * PagingSourceProvider supplies a fresh source each time setSportsType invalidates the current
     * one.
     */
    val pointHistoryFlow = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 1),
        pagingSourceFactory = PagingSourceProvider(this)
    ).flow.cachedIn(viewModelScope)

    /**
     * 收到 SSE 事件：放入队列，由 [getSseFlow] 的消费者处理。
     */
    fun enqueueSseEvent(event: MatchDetailSse) {
        // trySend does not suspend and its result is ignored, so an event the channel refuses is
        // dropped.
        sseEvents.channel.trySend(event)
    }

    /**
     * 解析聊天通知：聊天消息、禁言信息或其他消息，分别在协程中分发。
     * 解析失败时只记录异常类型并丢弃本条。
     */
    fun setMessage(message: String, isCurrentSource: () -> Boolean = AlwaysTrue.ALWAYS_TRUE) {
        // Chat-message parsing runs first. A JsonParseException logs only the exception class,
        // never the message text, and the notification is dropped without being dispatched.
        val parsedChatMessage = try {
            ChatEventParser.parseUserId(message)
        } catch (e: JsonParseException) {
            Log.w("MatchDetailsViewModel",
                "Invalid chat notification: ${e.javaClass.simpleName}")
            return
        }
        // The mute parser runs only when the chat parser returned null, so a message both could
        // read takes the chat path.
        val parsedMuteInfo = if (parsedChatMessage == null) {
            try {
                ChatMuteInfoParser.parseChatMuteInfo(message)
            } catch (e: JsonParseException) {
                Log.w(
                    "MatchDetailsViewModel",
                    "Invalid chat notification: ${e.javaClass.simpleName}",
                )
                return
            }
        } else {
            null
        }
        when {
            // Exactly one handler runs for each message, in its own coroutine: a parsed chat
            // message first, then parsed mute info, otherwise the raw text to WsmMessageSetter.
            // isCurrentSource is passed on unchanged.
            parsedChatMessage != null -> viewModelScope.launch(
                block = ChatModerationUpdate(isCurrentSource, this, parsedChatMessage, null) as suspend CoroutineScope.() -> Unit
            )
            parsedMuteInfo != null -> viewModelScope.launch {
                ChatMuteApplier(isCurrentSource, this@MatchDetailsViewModel, parsedMuteInfo).apply()
            }
            else -> viewModelScope.launch(
                block = WsmMessageSetter(isCurrentSource, this, message, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * When the request builder returns null, nothing is submitted; blockUser follows the same rule
     * with a block request.
     */
    fun report(message: GroupChat.RoomMsg, ownUserId: String?) {
        val request = ChatModerationRequest.report(sportType, message, ownUserId)
        if (request != null) {
            chatModeration.submit(request)
        }
    }

    fun blockUser(message: GroupChat.RoomMsg, ownUserId: String?) {
        val request = ChatModerationRequest.block(sportType, message, ownUserId)
        if (request != null) {
            chatModeration.submit(request)
        }
    }

    fun matchHistory(payload: MutableMap<String, String>) {
        viewModelScope.launch { matchHistoryLoader(this@MatchDetailsViewModel, payload) }
    }

    fun ballMatchData(payload: MutableMap<String, String>) {
        viewModelScope.launch { MatchDetailsLoader(this@MatchDetailsViewModel, payload) }
    }

    @JvmField
    val _wsmMessage = MutableLiveData<String>()
    fun getWsMessage(): LiveData<String> {
        return _wsmMessage
    }

    /**
     * Invalidating makes the Pager ask PagingSourceProvider for a new source, so point history
     * reloads with the new type; while no source is recorded, only the field changes.
     */
    fun setSportsType(type: Int?) {
        currentSportsType = type;
        currentPagingSource?.invalidate();
    }


    /**
     * Once _webSocketHost is non-empty, no request is made. The returned job replaces the stored
     * one; if a request was still active, it is the same job.
     */
    fun requestWebSocketHost() {
        if (_webSocketHost.value.isNotEmpty()) return

        webSocketHostRequestJob = requestStreamHost(
            currentJob = webSocketHostRequestJob,
            url = "https://gateway.matchfeed.example/${sportRoutes.matchDetail?.chatUrl}",
            streamName = "chat WebSocket",
            onSuccess = HostUpdateHandler(this, 1),
        )
    }

    /**
     * Works like requestWebSocketHost, except that the path is fixed rather than taken from
     * sportRoutes.
     */
    fun requestAiChatHost() {
        if (_webAiChatHost.value.isNotEmpty()) return

        webAiChatHostRequestJob = requestStreamHost(
            currentJob = webAiChatHostRequestJob,
            url = "https://gateway.matchfeed.example/app/v1/chat/alading/url",
            streamName = "AI stream",
            onSuccess = HostUpdateHandler(this, 0),
        )
    }

    private fun requestStreamHost(
        currentJob: Job?,
        url: String,
        streamName: String,
        onSuccess: (String) -> Unit,
    ): Job? {
        // For example, with two calls in quick succession, the second finds the first job active
        // and returns it, so only one fetch runs. A finished or cancelled job, or no job at all,
        // starts a new FetchWithRetry launch.
        return if (currentJob?.isActive == true) {
            currentJob
        } else {
            viewModelScope.launch { FetchWithRetry(url, streamName, onSuccess) }
        }
    }

    /**
     * Builds a fresh request map from the sport's apiName and matchId.
     */
    fun getAllCompany(matchId: String) {
        val reqMap = HashMap<String, Any?>()
        reqMap["sportType"] = sportType.apiName
        reqMap["matchId"] = matchId
        viewModelScope.launch { MatchDetailsLoader2(this@MatchDetailsViewModel, reqMap) }
    }

    fun setFriend(friendId: GroupChat.RoomMsg) {
        _friend.value = friendId
    }

    fun setIsFriend(isFriend: Boolean) {
        _isFriend.value = isFriend
    }

    fun getAiPrediction(payload: MutableMap<String, String>) {
        viewModelScope.launch { AiPredictionLoader(this@MatchDetailsViewModel, payload)() }
    }

    /**
     * flowOn puts the fetch on IO; the catch below it handles failures of the fetch only.
     */
    fun fetchMatchDetail(payload: Map<String, String>): Flow<Any> =
        flow { MatchDetailsFetcher(this@MatchDetailsViewModel, payload).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(MatchDetailErrorLogger(3, null) as suspend FlowCollector<Any>.(Throwable) -> Unit)

    /**
     * Has no flowOn of its own, so its requests run in the collector's context unless the caller
     * adds one, as loadInit does.
     */
    fun fetchInitApis(payload: MutableMap<String, String?>): Flow<MatchDetailInitApiResponse> =
        flow { MatchDetailInitFlow(this@MatchDetailsViewModel, payload).invoke(this) }

    fun teamLineUp(payload: MutableMap<String, String>) {
        viewModelScope.launch { MatchLineUpLoader(this@MatchDetailsViewModel, payload)() }
    }

    fun friendQuery(payload: HashMap<String, String>) {
        viewModelScope.launch { MatchDetailsFriendQueryLoader(this@MatchDetailsViewModel, payload)() }
    }
}
