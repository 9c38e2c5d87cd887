/*
 * Keeps one server-sent-events stream of match updates open and merges incoming match data into
 * the match objects already held by the caller. checkSSE builds an encrypted POST request and a
 * fresh OkHttp client, then opens an EventSource. The listener ignores callbacks from any source
 * other than the current one, records the time of each event and passes longer payloads to a
 * coroutine on the shared IO scope. Connection state is shared through shouldConnect, netStatus,
 * networkAvailable and betViewModel: close clears shouldConnect so later failures do not
 * reconnect, and onNetworkStateChanged closes on network loss and reconnects on recovery.
 * parseMatches turns payloads into MatchVo lists, and dataChange compares them with the current
 * matches, copies changed fields into the existing objects and returns those objects.
 */
package com.tt.tosport.util

import app.network.AppConfig
import app.network.DispatcherFactory
import app.network.GatewayInterceptor
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.util.LinkedHashSet
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

object SSEMatchUtils {

    private const val TAG = "SSEMatchUtils"

    // ---------------- 网络 / 状态 ----------------
    private var okHttpClient: OkHttpClient? = null
    /**
     * The current stream. Every listener callback compares its source with this reference, so
     * callbacks from a replaced or cancelled source are ignored.
     */
    private var eventSource: EventSource? = null

    /**
     * checkSSE sets this to true and close sets it to false. onFailure reconnects only while it is
     * true.
     */
    @Volatile
    internal var shouldConnect = false

    /**
     * checkSSE returns early while this is CONNECTING or CONNECTED. close stores whatever state
     * its caller passes, for example NO_NETWORK.
     */
    @Volatile
    internal var netStatus: SSEState = SSEState.CLOSE

    /**
     * Starts true. The compareAndSet in onNetworkStateChanged lets only the first "online" after
     * an "offline" trigger a reconnect.
     */
    internal val networkAvailable = AtomicBoolean(true)

    /**
     * Kept so that a network recovery can reconnect with the same view model. close clears it, and
     * onNetworkStateChanged puts it back.
     */
    internal var betViewModel: GlobalBetViewModel? = null

    // ---------------- 协程 ----------------

    private val sseScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds at most one pending reconnect, because reconnectDelay cancels the previous job before
     * launching a new one.
     */
    private var reconnectJob: Job? = null
    /**
     * Replaced on every connect, so only one watchdog runs at a time.
     */
    private var heartbeatJob: Job? = null

    // ---------------- JSON ----------------
    private val gson: Gson by lazy(SSEMatchUtilsGsonClosure2)

    // ---------------- 健康监测 ----------------
    @Volatile
    internal var lastEventTime: Long = System.currentTimeMillis()

    /**
     * Stores the view model and sets shouldConnect even when it returns early, so a later recovery
     * or retry still has them. It does nothing more if a connection is open or opening, or if the
     * network is marked down.
     */
    fun checkSSE(viewModel: GlobalBetViewModel) {
        SSEMatchUtils.betViewModel = viewModel
        shouldConnect = true
        if (netStatus == SSEState.CONNECTED || netStatus == SSEState.CONNECTING) return
        if (!networkAvailable.get()) {
            NetworkLog.w(TAG, "network unavailable, skip connect once")
            return
        }
        NetworkLog.i(TAG, "开始连接 SSE")

        val baseUrl = "https://gateway.example/"
        // Basketball mode selects a separate stream path from the other sport.
        val basePath = if (AppConfig.isBasketBall()) {
            "app/v1/bb/sports/index/sse/match"
        } else {
            "app/v1/sports/index/sse/match"
        }
        val url = "$baseUrl$basePath"

        // The body is EncryptUtil's output for an empty parameter string, sent with a text/plain
        // media type.
        val requestBody = EncryptUtil.encryptJsonRequestT16ParamWith("")
            .toRequestBody("text/plain".toMediaType())

        // zoneId is the device's default zone id, for example "Europe/Paris". language comes from
        // AppConfig.
        val request = Request.Builder()
            .url(url)
            .header("zoneId", TimeZone.getDefault().toZoneId().toString())
            .header("language", AppConfig.language)
            .header("Content-Type", "application/json; charset=utf-8")
            .post(requestBody)
            .build()


        // Drops the previous source and client before replacing them. Late callbacks from the old
        // source then fail the identity check in the listener.
        cleanupCurrentConnection()

        // A new client is built for each connection. A read timeout of 0 turns off OkHttp's read
        // timeout, so a quiet stream is not cut, and GatewayInterceptor is applied to the request.
        okHttpClient = OkHttpClient.Builder()
            .dispatcher(DispatcherFactory.create(6, 6))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(GatewayInterceptor)
            .build()

        // CONNECTING is set before the handshake, so a repeated checkSSE call returns early until
        // onOpen or onFailure changes the state.
        netStatus = SSEState.CONNECTING
        eventSource = EventSources.createFactory(okHttpClient!!)
            .newEventSource(request, sseListener)
        NetworkLog.i(TAG, "SSE CONNECTING")
        startHeartbeatWatchdog()
    }

    /**
     * Cancels the source and shuts down the client's dispatcher threads. The finally block nulls
     * both fields even if a call throws, so the next checkSSE always builds new ones.
     */
    private fun cleanupCurrentConnection() {
        try {
            eventSource?.cancel()
            okHttpClient?.dispatcher?.executorService?.shutdown()
        } catch (e: Exception) {
            NetworkLog.e(TAG, "cleanup SSE connection error", e)
        } finally {
            eventSource = null
            okHttpClient = null
        }
    }

    /* ================= 心跳 / watchdog ================= */

    private fun startHeartbeatWatchdog() {
        heartbeatJob?.cancel()
        heartbeatJob = sseScope.launch(block = SSEMatchUtilsStartHeartbeatWatchdogClosure())
    }


    /* ================= 事件处理 ================= */

    internal fun parseMatches(data: String): ArrayList<MatchResponse.MatchVo> {
        // 返回可能是数组，也可能是 {"data":[...]}，这里统一处理。
        val root = JsonParser.parseString(data)
        // For example, [..] is used as is and {"data":[..]} yields its data member. A bare string
        // or number, or an object without data, gives an empty list.
        val dataElement: JsonElement? =
            when {
                root.isJsonArray -> root
                root.isJsonObject -> root.asJsonObject["data"]
                else -> null
            }
        if (dataElement == null) return ArrayList()
        // normalizeMatchArray can still return null after unwrapping, which also gives an empty
        // list.
        val array = normalizeMatchArray(dataElement) ?: return ArrayList()
        // Supplies the generic list Type that Gson needs to build ArrayList<MatchVo>.
        val type = SSEMatchUtilsParseMatchesTypeClosure().type
        return gson.fromJson(array, type)
    }

    /**
     * Unwraps until it reaches an array. A string holding JSON is parsed and recursed into, and an
     * object is followed through its data member. For example, the string "{\"data\":[1]}" is
     * parsed to an object and ends at [1]; any other value gives null.
     */
    private fun normalizeMatchArray(element: JsonElement): JsonElement? {
        return when {
            element.isJsonArray -> element
            element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
                val text = element.asString.trim()
                // Only text that starts with [ or { after trimming is parsed again.
                if (text.startsWith("[") || text.startsWith("{")) {
                    normalizeMatchArray(JsonParser.parseString(text))
                } else {
                    // 普通字符串不能当成赛事数组解析。
                    NetworkLog.i(TAG, "SSE data is string, ignore: ${text.take(80)}")
                    null
                }
            }
            element.isJsonObject -> element.asJsonObject["data"]?.let(::normalizeMatchArray)
            else -> null
        }
    }

    /**
     * Each callback compares its source with the current field before changing state. onFailure
     * does this only after checking shouldConnect.
     */
    private val sseListener = object : EventSourceListener() {

        override fun onOpen(eventSource: EventSource, response: Response) {
            // 旧连接回调不能修改当前连接状态
            if (eventSource != SSEMatchUtils.eventSource) return
            netStatus = SSEState.CONNECTED
            NetworkLog.i(TAG, "SSE CONNECTED")
        }

        override fun onEvent(
            eventSource: EventSource,
            id: String?,
            type: String?,
            data: String
        ) {
            // 核心：忽略旧 EventSource
            if (eventSource != SSEMatchUtils.eventSource) return

            NetworkLog.i(
                TAG,
                "SSE EVENT: source=${System.identityHashCode(eventSource)}, dataLength=${data.length}"
            )
            // The timestamp is updated before the length check, so short payloads still count as
            // activity.
            lastEventTime = System.currentTimeMillis()
            // Payloads of three characters or fewer, such as "{}" or "[]", are not parsed.
            if (data.length <= 3) {
                NetworkLog.i(TAG, "SSE EVENT 数据过短，忽略")
                return
            }
            // The payload goes to a coroutine on sseScope, so the OkHttp callback thread returns
            // at once.
            sseScope.launch(block = SSEMatchUtilsSseListenerOnEventClosure1x1(data))
        }

        override fun onClosed(eventSource: EventSource) {
            if (eventSource != SSEMatchUtils.eventSource) return
            NetworkLog.i(TAG, "SSE CLOSED")
            // A normal close only records CLOSE; no reconnect is scheduled here.
            netStatus = SSEState.CLOSE
        }

        override fun onFailure(
            eventSource: EventSource,
            t: Throwable?,
            response: Response?
        ) {
            NetworkLog.e(TAG, "SSE FAILURE: ${t?.message}")

            // Once close has cleared shouldConnect, any failure is only logged and no reconnect
            // follows.
            if (!shouldConnect) {
                NetworkLog.i(TAG, "SSE 是主动关闭，不重连")
                return
            }

            // 明确忽略旧连接的 failure
            if (eventSource != SSEMatchUtils.eventSource) {
                NetworkLog.i(TAG, "忽略旧 SSE 连接的 failure 回调")
                return
            }

            // checkSSE may connect again from FAILURE. The delayed reconnect is scheduled only
            // while the network flag is up; otherwise the next attempt comes from
            // onNetworkStateChanged.
            netStatus = SSEState.FAILURE
            if (networkAvailable.get()) {
                reconnectDelay()
            }
        }
    }

    /* ================= 重连 ================= */

    private fun reconnectDelay() {
        reconnectJob?.cancel()
        reconnectJob = sseScope.launch(block = SSEMatchUtilsReconnectDelayClosure())
    }


    /**
     * On loss, close clears betViewModel, so the view model is saved and restored to let recovery
     * reconnect with it. On recovery, only the first true after a false calls checkSSE; repeated
     * true notifications do nothing.
     */
    fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            networkAvailable.set(false)
            val viewModel = betViewModel
            close(SSEState.NO_NETWORK)
            betViewModel = viewModel
        } else {
            if (networkAvailable.compareAndSet(false, true)) {
                betViewModel?.let { checkSSE(it) }
            }
        }
    }

    /* ================= 手动关闭 ================= */

    fun close(state: SSEState = SSEState.CLOSE) {
        // Cleared first, so failures caused by the cancellation below do not schedule a reconnect.
        shouldConnect = false
        betViewModel = null
        reconnectJob?.cancel()
        reconnectJob = null
        heartbeatJob?.cancel()
        heartbeatJob = null
        netStatus = state
        NetworkLog.i(TAG, "主动关闭 SSE，取消当前连接")
        // Runs after both jobs are cancelled, so neither can start a new connection while the old
        // one is torn down.
        cleanupCurrentConnection()
    }

    /**
     * Looks only at a group's newest odds entry. Any true shop flag or any non-null cart id counts
     * as a selection, and an empty odds list counts as none.
     */
    private fun hasActiveBetSelection(group: OddsResponse.OddsResult): Boolean {
        val info = group.odds.lastOrNull() ?: return false
        return info.homeShopFlag == true ||
                info.drawShopFlag == true ||
                info.awayShopFlag == true ||
                info.homeCartId != null ||
                info.drawCartId != null ||
                info.awayCartId != null
    }

    /**
     * WHOLESALE replaces the odds tree, IN_PLACE copies new values into the existing odds objects,
     * and NO_OP keeps the current odds.
     */
    private enum class OddsMergeStrategy {
        WHOLESALE,
        IN_PLACE,
        NO_OP
    }

    /**
     * Empty current with non-empty new gives WHOLESALE. Empty new gives NO_OP either way. If any
     * current group has a selection, the result is IN_PLACE; otherwise it is WHOLESALE.
     */
    private fun decideOddsMergeStrategy(
        nowGroups: List<OddsResponse.OddsResult>?,
        newGroups: List<OddsResponse.OddsResult>?
    ): OddsMergeStrategy {
        if (nowGroups.isNullOrEmpty()) {
            return if (newGroups.isNullOrEmpty()) {
                OddsMergeStrategy.NO_OP
            } else {
                OddsMergeStrategy.WHOLESALE
            }
        }

        if (newGroups.isNullOrEmpty()) {
            return OddsMergeStrategy.NO_OP
        }

        for (index in nowGroups.indices) {
            if (hasActiveBetSelection(nowGroups[index])) {
                return OddsMergeStrategy.IN_PLACE
            }
        }

        return OddsMergeStrategy.WHOLESALE
    }

    /**
     * Compares the newest entry of the first current group with the newest entry of the new group
     * that has the same companyId. Returns false if either is missing or all three comparisons are
     * 0f; otherwise stores the three results and the current time on the match.
     */
    private fun markMainOddsChange(
        nowMatch: MatchResponse.MatchVo,
        nowGroups: List<OddsResponse.OddsResult>?,
        newGroups: List<OddsResponse.OddsResult>?
    ): Boolean {
        val oldMain = nowGroups?.firstOrNull()?.odds?.lastOrNull() ?: return false
        val newMain = newGroups?.firstOrNull { it.companyId == nowGroups.firstOrNull()?.companyId }?.odds?.lastOrNull()
            ?: return false

        val compareHomeWinOdds = newMain.compareHomeWinOdds(oldMain)
        val compareDrawOdds = newMain.compareDrawOdds(oldMain)
        val compareAwayWinOdds = newMain.compareAwayWinOdds(oldMain)

        if (
            compareHomeWinOdds == 0f &&
            compareDrawOdds == 0f &&
            compareAwayWinOdds == 0f
        ) {
            return false
        }

        nowMatch.homeOddsChange = compareHomeWinOdds
        nowMatch.drawOddsChange = compareDrawOdds
        nowMatch.awayOddsChange = compareAwayWinOdds
        nowMatch.oddsChangeTime = System.currentTimeMillis()
        return true
    }

    private fun mergeAndDetectOddsChange(
        nowMatch: MatchResponse.MatchVo,
        newMatch: MatchResponse.MatchVo
    ): Boolean {
        // A new match without oddsTypes leaves the odds untouched and reports no change.
        if (newMatch.oddsTypes == null) return false

        val oldMainGroups = MatchUtils.getMainOdds(nowMatch)
        val newMainGroups = MatchUtils.getMainOdds(newMatch)
        when (decideOddsMergeStrategy(oldMainGroups, newMainGroups)) {
            OddsMergeStrategy.WHOLESALE -> {
                val changed = markMainOddsChange(nowMatch, oldMainGroups, newMainGroups)
                nowMatch.oddsTypes = newMatch.oddsTypes
                // Returns true when the main odds moved or when the two group lists differ by
                // equals, even if no change mark was set.
                return changed || oldMainGroups != newMainGroups
            }

            OddsMergeStrategy.IN_PLACE -> {
                // The !! holds because IN_PLACE is returned only when both lists are non-empty.
                val oldOddInfo = oldMainGroups!!.first().odds.lastOrNull()
                val newOddInfo =
                    newMainGroups!!.firstOrNull { it.companyId == oldMainGroups.first().companyId }?.odds?.lastOrNull()
                val oldEu = oldOddInfo
                val newEu = newOddInfo
                // Only the eu values of the first group's matched entry decide the return value.
                // Other fields and groups are copied below but not reported.
                val euChanged =
                    when {
                        oldEu == null || newEu == null -> false
                        oldEu.awayWinMap?.eu != newEu.awayWinMap?.eu -> true
                        oldEu.homeWinMap?.eu != newEu.homeWinMap?.eu -> true
                        oldEu.drawMap?.eu != newEu.drawMap?.eu -> true
                        else -> false
                    }

                // Its result is not used, but the change marks are still stored on the match.
                markMainOddsChange(nowMatch, oldMainGroups, newMainGroups)
                // Each current group is matched to a new group by companyId. Groups with no match
                // or no odds keep their old values, and new groups with no counterpart are not
                // added.
                oldMainGroups.forEach { oldGroup ->
                    val oldGroupOddInfo = oldGroup.odds.lastOrNull() ?: return@forEach
                    val newGroup = newMainGroups.firstOrNull { it.companyId == oldGroup.companyId }
                    val newGroupOddInfo = newGroup?.odds?.lastOrNull() ?: return@forEach
                    // Values are written into the existing entry object, so every holder of that
                    // object sees the new odds.
                    oldGroupOddInfo.homeWin = newGroupOddInfo.homeWin
                    oldGroupOddInfo.awayWin = newGroupOddInfo.awayWin
                    oldGroupOddInfo.draw = newGroupOddInfo.draw
                    oldGroupOddInfo.homeWinMap = newGroupOddInfo.homeWinMap
                    oldGroupOddInfo.awayWinMap = newGroupOddInfo.awayWinMap
                    oldGroupOddInfo.drawMap = newGroupOddInfo.drawMap
                    oldGroupOddInfo.over = newGroupOddInfo.over
                    oldGroupOddInfo.under = newGroupOddInfo.under
                    oldGroupOddInfo.score = newGroupOddInfo.score
                    oldGroupOddInfo.changeTime = newGroupOddInfo.changeTime
                    oldGroupOddInfo.matchStatus = newGroupOddInfo.matchStatus
                    oldGroupOddInfo.statusCode = newGroupOddInfo.statusCode
                    oldGroupOddInfo.sealDisk = newGroupOddInfo.sealDisk
                    oldGroupOddInfo.type = newGroupOddInfo.type
                }
                return euChanged
            }

            OddsMergeStrategy.NO_OP -> return false
        }
    }


    /**
     * Returns current match objects, not new ones, in nowData order and without duplicates because
     * of LinkedHashSet. Changed fields are copied into them, and null input gives an empty list.
     */
    fun dataChange(
        newData: ArrayList<MatchResponse.MatchVo>?,
        nowData: List<MatchResponse.MatchVo>?
    ): MutableList<MatchResponse.MatchVo> {
        val changeData = LinkedHashSet<MatchResponse.MatchVo>()
        if (nowData == null || newData == null) return changeData.toMutableList()
        // Indexed by matchId; when ids repeat, the later match wins.
        val newDataMap = HashMap<Any?, MatchResponse.MatchVo>(newData.size)
        for (i in newData.indices) {
            val matchVo = newData[i]
            newDataMap[matchVo.matchId] = matchVo
        }
        nowData.forEach {
            // In basketball mode every match with statusId 4 to 17 is added, otherwise ids 2, 3,
            // 4, 5 and 7, whether or not anything changed.
            if (AppConfig.isBasketBall()) {
                if (it.statusId in 4..17) {
                    changeData.add(it)
                }
            } else {
                if (it.statusId == 2 || it.statusId == 4 || it.statusId == 3 || it.statusId == 7 ||
                    it.statusId == 5
                ) {
                    changeData.add(it)
                }
            }

            val newMatchVo = newDataMap[it.matchId]
            // When only the singular score is present, the plural fields are filled from it, using
            // 0 for a null homeScore, so the comparisons below see them.
            if (newMatchVo?.awayScores == null && newMatchVo?.awayScore != null) {
                newMatchVo.awayScores = newMatchVo.awayScore ?: 0
                newMatchVo.homeScores = newMatchVo.homeScore ?: 0
            }
            //篮球的小节比分
            if (AppConfig.isBasketBall()) {
                // If a match has no counterpart, the new quarter reads as null, so a non-null
                // current quarter counts as a change.
                if (it.quarter != newMatchVo?.quarter || it.quarterTime != newMatchVo?.quarterTime) {
                    changeData.add(it)
                }
            }

            // 如果新的幸运投注标志是true而旧的不是true，添加到changeData
            if (!changeData.contains(it) && newMatchVo?.norneVioFlag == true && !(it.norneVioFlag == true)) {
                changeData.add(it)
            }
            // With no counterpart, newMatchVo?.statusId is null, so a match missing from the new
            // data reaches the else branch whenever its own statusId is non-null.
            if (!changeData.contains(it)) {
                //如果比分不一样，添加到changeData
                if (it.statusId == newMatchVo?.statusId) {
                    if (it.status != newMatchVo?.status
                        || it.awayScores != newMatchVo.awayScores
                        || it.homeScores != newMatchVo.homeScores
                    ) {
                        changeData.add(it)
                    }
                } else {
                    changeData.add(it)
                }
            }
            //是滚球的时候才添加
            val getIdStatusId = it.statusId
            // resultType is checked only for status ids 2 and 4, and only when the new value is
            // non-null.
            if (!changeData.contains(it) && (getIdStatusId == 2 || getIdStatusId == 4)) {
                if (it.resultType != newMatchVo?.resultType && newMatchVo?.resultType != null) {
                    changeData.add(it)
                }
            }

            if (newMatchVo != null) {
                // Runs for every matched pair, even one already added, because it also updates the
                // odds objects.
                if (mergeAndDetectOddsChange(it, newMatchVo)) {
                    changeData.add(it)
                }
            }
            // Fields are copied only into matches already in the set. Unchanged matches keep their
            // current values.
            newMatchVo?.let { newMatchVo ->
                if (changeData.contains(it)) {//只替换发生了变化的数据，避免无效的属性或内存操作
                    //要替换掉的字段
                    it.quarter = newMatchVo.quarter //小节
                    it.quarterTime = newMatchVo.quarterTime //小节时间
                    it.quarterType = newMatchVo.quarterType //小节类型
                    it.status = newMatchVo.status
                    it.statusId = newMatchVo.statusId
                    // 只会从 false 或 null 变成 true，不会反过来
                    if (newMatchVo.norneVioFlag == true) {
                        it.norneVioFlag = true
                    }
                    it.awayScores = newMatchVo.awayScores
                    it.homeScores = newMatchVo.homeScores
                    // A null or 0 kickoff time in an update does not overwrite a stored one.
                    if (newMatchVo.kickoffFirstHalfTime != null && newMatchVo.kickoffFirstHalfTime?.toLong() != 0L) {
                        it.kickoffFirstHalfTime = newMatchVo.kickoffFirstHalfTime
                    }
                    if (newMatchVo.kickoffSecondHalfTime != null && newMatchVo.kickoffSecondHalfTime?.toLong() != 0L) {
                        it.kickoffSecondHalfTime = newMatchVo.kickoffSecondHalfTime
                    }
                    if (it.resultType != newMatchVo.resultType && newMatchVo.resultType != null) {
                        it.resultType = newMatchVo.resultType
                    }
                }
            }

        }
        return changeData.toMutableList()
    }


    /**
     * A null time shows "-" at once without animation. Otherwise the text is set through
     * AnimatorUtils using the given tag and a closure built from time and textView.
     */
    fun setMatchTime(
        textView: TextView,
        time: Long?,
        tag: String
    ) {
        if (time == null) {
            textView.text = "-"
            return
        }
        AnimatorUtils.fadeAnimationLastCharacter(
            textView,
            tag,
            SSEMatchUtilsSetMatchTimeClosure(time, textView)
        )
    }

    /**
     * 比赛计时显示
     * @param textView 显示时间的TextView
     * @param firstTime 上半场开赛时间
     * @param statusId 赛事状态
     */
    fun setMatchTime(
        textView: TextView,
        firstTime: String?,
        secondTime: String?,
        statusId: Int,
        tag: String
    ) {
        // The text color is reset to colorMain on every call, before the animation starts.
        textView.setTextColor(textView.context.getColor(R.color.colorMain))
        AnimatorUtils.fadeAnimationLastCharacter(
            textView,
            tag,
            SSEMatchUtilsSetMatchTimeClosure2(statusId, secondTime, firstTime)
        )
    }

}
