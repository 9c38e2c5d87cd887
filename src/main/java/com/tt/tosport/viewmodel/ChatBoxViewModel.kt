/*
 * Backs a match chat box. It keeps one StateFlow of Event per kind of data, each starting as
 * LoadingEvent(false), and launches loaders that receive this view model on viewModelScope. It
 * also opens a server-sent event stream to the chat endpoint over its own OkHttp client, sending
 * an encrypted JSON body. Opening a new stream or clearing the view model increments
 * chatStreamRequestId and cancels the previous stream. The companion factory is how this class
 * gets its constructor arguments, since ViewModelProvider cannot supply them.
 */
package com.tt.tosport.viewmodel

import app.config.ApiEndpoints
import app.network.AppConfig
import app.network.DispatcherFactory
import app.network.RuntimeConstants
import app.viewmodel.flow.BookmarkLoader
import app.viewmodel.flow.ChatBoxLoader
import app.viewmodel.flow.ChatBoxLoader2
import app.viewmodel.flow.ChatBoxMatchLoader
import app.viewmodel.flow.ChatBoxMatchLoader2
import app.viewmodel.flow.ChatBoxMessageLoader
import app.viewmodel.flow.ChatBoxTeamCollector
import app.viewmodel.flow.ChatHistoryLoadFlow
import app.viewmodel.flow.ChatStreamListener
import app.viewmodel.flow.ChatStreamOpener
import app.viewmodel.flow.ShortcutsLoadFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.tt.tosport.model.SportType
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

class ChatBoxViewModel(
    sportType: SportType,
    @JvmField val webAiChatHost: StateFlow<String?>
) : ViewModel() {
    @JvmField
    val matchDetailRoutes = ApiEndpoints.getEndpoints(sportType).matchDetail!!

    /**
     * Starting each flow with LoadingEvent(false) instead of null means collectors always receive
     * a non-null Event.
     */
    @JvmField
    val _match = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _matchResult = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _ranking = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _team = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _history = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _bookmark = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _predict = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _playerInfo = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _statistics = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _eventStatistics = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _teamMatch = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _liveText = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _gradeCount = MutableStateFlow<Event>(Event.LoadingEvent(false))
    @JvmField
    val _shortcuts = MutableStateFlow<Event>(Event.LoadingEvent(false))

    val match: StateFlow<Event> = _match
    val matchResult: StateFlow<Event> = _matchResult
    val ranking: StateFlow<Event> = _ranking
    val team: StateFlow<Event> = _team
    val history: StateFlow<Event> = _history
    val bookmark: StateFlow<Event> = _bookmark
    val predict: StateFlow<Event> = _predict
    val playerInfo: StateFlow<Event> = _playerInfo
    val statistics: StateFlow<Event> = _statistics
    val eventStatistics: StateFlow<Event> = _eventStatistics
    val teamMatch: StateFlow<Event> = _teamMatch
    val liveText: StateFlow<Event> = _liveText
    val gradeCount: StateFlow<Event> = _gradeCount
    val chatLiveData = MutableLiveData<String>()
    val removeLiveData = MutableLiveData<String>()
    val shortcuts: StateFlow<Event> = _shortcuts

    /**
     * Types 1 and 2 go to ChatBoxLoader, and types 3 and 4 go to ChatBoxLoader2.load(). Any other
     * type, for example 5, launches nothing.
     */
    fun searchMatchWithId(matchId: String, type: Int) {
        when (type) {
            1, 2 -> viewModelScope.launch { ChatBoxLoader(matchId, type, this@ChatBoxViewModel) }

            3, 4 -> viewModelScope.launch { ChatBoxLoader2(matchId, type, this@ChatBoxViewModel).load() }
        }
    }

    fun match(timeRange: String, leagueId: String) {
        viewModelScope.launch { ChatBoxMatchLoader(this@ChatBoxViewModel, timeRange, leagueId).load() }
    }

    fun matchResult(timeRange: String, leagueId: String) {
        viewModelScope.launch { ChatBoxMatchLoader2(this@ChatBoxViewModel, timeRange, leagueId) }
    }

    fun team(matchId: String) {
        viewModelScope.launch { ChatBoxTeamCollector(this@ChatBoxViewModel, matchId).invoke() }
    }

    fun predict(matchId: String) {
        viewModelScope.launch { ChatBoxMessageLoader(this@ChatBoxViewModel, matchId).load() }
    }

    fun history(payload: Map<String, String>) {
        viewModelScope.launch { ChatHistoryLoadFlow(this@ChatBoxViewModel, payload) }
    }

    fun bookmark(payload: Map<String, String>) {
        viewModelScope.launch { BookmarkLoader(this@ChatBoxViewModel, payload)() }
    }

    fun getShortcuts() {
        viewModelScope.launch { ShortcutsLoadFlow(this@ChatBoxViewModel) }
    }

    /**
     * Volatile makes each increment visible to other threads that read this field.
     */
    @Volatile
    @JvmField
    var chatStreamRequestId = 0
    private var chatStreamEventSource: EventSource? = null
    /**
     * A client used only for the chat stream, with 60 second timeouts. Under OkHttp's read
     * timeout, a gap of more than 60 seconds between received bytes fails the stream.
     */
    private val chatStreamClient = OkHttpClient.Builder()
        .dispatcher(DispatcherFactory.create(6, 6))
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    fun openChatStream(payload: Map<String, String>, host: String) {

        val url = if (host.endsWith("/", false)) {
            host + "chat/match/stream"
        } else {
            "$host/chat/match/stream"
        }

        val paramsJson = Gson().toJson(payload)
        // The request body is the encrypted text, not the plain JSON, sent with a JSON media type.
        val encrypted = RuntimeConstants.instance.encryptJsonRequestParamWith(paramsJson)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = encrypted.toRequestBody(mediaType)
        // The bearer Authorization header is added only when AppConfig reports a logged-in user.
        // Both variants carry Accept-Language.
        val request = if (AppConfig.loggedIn) {
            Request.Builder()
                .url(url)
                .addHeader("Accept-Language", AppConfig.defaultLanguage)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .post(requestBody)
                .build()
        } else {
            Request.Builder()
                .url(url)
                .addHeader("Accept-Language", AppConfig.defaultLanguage)
                .post(requestBody)
                .build()
        }

        // The id is incremented before the old source is cancelled. The first call hands id 1 to
        // its listener, and the next call hands id 2 while the earlier listener still holds 1.
        val requestId = ++chatStreamRequestId
        // Cancelling the previous source first leaves at most one stream open from this view
        // model.
        chatStreamEventSource?.cancel()
        chatStreamEventSource = null
        // A new factory is built on each call, but it always wraps the same client, so all streams
        // share its dispatcher.
        val factory = EventSources.createFactory(chatStreamClient)
        chatStreamEventSource = factory.newEventSource(
            request,
            ChatStreamListener(requestId, this)
        )
    }

    /**
     * Incrementing the id means any late callback from the last listener carries an older id.
     * Shutting down the dispatcher's executor stops this client from running further calls, which
     * is why this happens only when the view model is finished.
     */
    override fun onCleared() {
        chatStreamRequestId++
        chatStreamEventSource?.cancel()
        chatStreamEventSource = null
        chatStreamClient.dispatcher.executorService.shutdown()
        super.onCleared()
    }

    fun fetchItems(payload: Map<String, String>) {
        // Copies the payload, so later changes to the caller's map do not reach the opener.
        val params = HashMap(payload)
        // The opener receives the launched coroutine's scope as its argument.
        viewModelScope.launch { ChatStreamOpener(this@ChatBoxViewModel, params).invoke(this) }
    }

    companion object {
        private const val HOST_WAIT_TIMEOUT_MS = 10_000L

        /**
         * Pass the result to ViewModelProvider so each ChatBoxViewModel is built with the given
         * sport type and host flow.
         */
        fun factory(
            sportType: SportType,
            webAiChatHost: StateFlow<String?>
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                addInitializer(ChatBoxViewModel::class) {
                    ChatBoxViewModel(sportType, webAiChatHost)
                }
            }
        }
    }

}
