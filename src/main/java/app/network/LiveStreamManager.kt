/*
 * Keeps one server-sent-event connection to a realtime match endpoint and merges incoming match
 * lists into the lists already held. connect builds a fresh OkHttp client and EventSource fed to
 * listener, then starts a coroutine in scope that runs monitorConnection. disconnect and
 * setNetworkAvailable tear the connection down through closeConnection and record why in state,
 * while running and viewModel decide whether scheduleReconnect or network recovery connects again.
 * Payloads pass through parseMatches and extractDataArray, which accept arrays, objects with a
 * data field, or JSON carried inside strings. diffMatches pairs entries by matchId, writes oldList
 * values onto matchList entries and returns the changed ones, using applyMiskOddsChange, oddsDiff
 * and markChanged.
 */
package app.network

import app.config.ApiEndpoints
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse.MatchVo
import com.tt.tosport.response.OddsResponse.OddsResult
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

object LiveStreamManager {

    /**
     * Both are replaced on every connect that passes its state check and are nulled by
     * closeConnection, so a non-null pair means an attempt has been started and not yet closed.
     */
    var httpClient: OkHttpClient? = null
    var eventSource: EventSource? = null

    /**
     * Marked volatile because connect, disconnect and the IO coroutines read and write it from
     * different threads; connect only starts a new attempt while it is neither CONNECTED nor
     * CONNECTING.
     */
    @Volatile
    var state: ConnectionState = ConnectionState.CLOSE
    /**
     * Starts true; setNetworkAvailable(false) clears it, and connect refuses to open a stream
     * while it is false.
     */
    val networkAvailable = AtomicBoolean(true)
    /**
     * Remembered by connect so that scheduleReconnect and network recovery can reconnect without
     * being handed the view model again.
     */
    var viewModel: GlobalBetViewModel? = null
    /**
     * pollJob runs the monitoring coroutine of the current connection, and connectJob runs a
     * pending reconnect; each is cancelled before it is replaced, so at most one of each runs.
     */
    var pollJob: kotlinx.coroutines.Job? = null
    var connectJob: kotlinx.coroutines.Job? = null
    /**
     * Set by connect and cleared by disconnect; scheduleReconnect checks it, so a reconnect
     * launched after disconnect does nothing.
     */
    @Volatile
    var running = false
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, and
     * Dispatchers.IO lets connect run its blocking setup off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val lastMessageId = AtomicLong(0)
    /**
     * Reset to the current time when each monitoring coroutine starts, so a new connection begins
     * with a fresh timestamp.
     */
    @Volatile
    var lastUpdateTime = System.currentTimeMillis()

    val lastErrorTime = AtomicLong(0)

    /**
     * SSE 事件监听器
     */
    val listener = SseEventListener()

    /**
     * 共享的 Gson 实例，延迟初始化
     */
    val gson by lazy { Gson() }

    /**
     * 计算内容哈希值（无符号十六进制）
     */
    fun computeContentHash(data: String): String {
        // Reads the Int hash as unsigned so the text never carries a minus sign: a hash of 97
        // gives "61", and a hash of -1 becomes 4294967295, giving "ffffffff".
        return data.hashCode().toUInt().toString(16)
    }

    /**
     * 解析比赛列表，支持数组或带 data 字段的对象
     */
    fun parseMatches(data: String): ArrayList<MatchVo> {
        // Malformed JSON makes JsonParser throw JsonSyntaxException, which propagates to the
        // caller; a JSON null or a bare primitive falls into the else branch and yields an empty
        // list.
        val parsed = JsonParser.parseString(data)
        val element = when {
            parsed.isJsonArray -> parsed
            // An object without a data field gives null here, which also ends in an empty list.
            parsed.isJsonObject -> parsed.asJsonObject.get("data")
            else -> null
        } ?: return arrayListOf()

        // The element may still be a string holding JSON or a further object wrapping data, for
        // example {"data":"[...]"}, so extractDataArray unwraps it until it finds an array.
        val json = extractDataArray(element) ?: return arrayListOf()
        val listType = object : TypeToken<ArrayList<MatchVo>>() {}.type
        // The TypeToken keeps the generic ArrayList<MatchVo> type, which Gson needs to build
        // MatchVo items instead of plain maps.
        return gson.fromJson(json, listType)
    }

    /**
     * 重新发起连接
     */
    fun scheduleReconnect() {
        // Cancelling the earlier job first means repeated calls leave a single pending reconnect.
        connectJob?.cancel()
        connectJob = scope.launch {
            // Nothing happens when no view model was ever passed to connect, or when disconnect
            // has cleared running since the call.
            viewModel?.let { if (running) connect(it) }
        }
    }

    /**
     * 把文本压成一行并截取前 160 个字符
     */
    fun truncateForLog(text: String): String {
        // Line breaks become spaces before cutting, so a multi-line body produces a single log
        // line of at most 160 characters.
        return text.replace('\n', ' ').replace('\r', ' ').take(160)
    }

    /**
     * 把文本压成一行并截取前 80 个字符，为空或空白时返回 "-"
     */
    fun previewOrDash(text: String?): String {
        if (text != null) {
            // Blankness is checked after replacing and cutting, so text made only of spaces and
            // line breaks, such as " \n ", also returns "-".
            val preview = text.replace('\n', ' ').replace('\r', ' ').take(80).takeUnless { it.isBlank() }
            if (preview != null) {
                return preview
            }
        }
        return "-"
    }

    /**
     * 网络状态变化：断网时关闭连接，恢复时重新连接
     */
    fun setNetworkAvailable(available: Boolean) {
        if (!available) {
            // The flag is cleared before disconnecting, so any connect that runs in between is
            // already refused by its network check.
            networkAvailable.set(false)
            disconnect(ConnectionState.NO_NETWORK)
        } else {
            // compareAndSet only succeeds on the transition from unavailable to available, so
            // repeated "available" reports do not open extra connections.
            if (networkAvailable.compareAndSet(false, true)) {
                // 网络恢复后，若已有 ViewModel 则重新连接
                viewModel?.let { connect(it) }
            }
        }
    }

    fun connect(vm: GlobalBetViewModel) {
        // The view model and running flag are recorded even when no new connection is opened, so a
        // later reconnect uses this view model.
        viewModel = vm
        running = true
        // Skips a new attempt while one is open or in progress, and while the network is marked
        // unavailable.
        if (state != ConnectionState.CONNECTED && state != ConnectionState.CONNECTING && networkAvailable.get()) {
            val encrypted = RequestEncryptor.encryptJsonRequestT16ParamWith("")
            val body = encrypted.toRequestBody("text/plain".toMediaType())
            val sport = AppConfig.currentSportType
            val request = Request.Builder()
                .url("https://gateway.example/" + ApiEndpoints.getEndpoints(sport).realtime?.homeMatches)
                .header("zoneId", TimeZone.getDefault().toZoneId().toString())
                .header("language", AppConfig.language)
                .header("Content-Type", "application/json; charset=utf-8")
                .post(body)
                .build()
            // Any previous EventSource and client are closed before the new client is built, so
            // only one stream stays open.
            closeConnection()
            httpClient = OkHttpClient.Builder()
                .dispatcher(DispatcherFactory.create(6, 6))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(0L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(GatewayInterceptor)
                .build()
            // CONNECTING is set before the EventSource is created, so a second connect made during
            // setup is turned away by the state check.
            state = ConnectionState.CONNECTING
            eventSource = EventSources.createFactory(httpClient!!).newEventSource(request, listener)
            // Any monitoring coroutine of the previous connection is cancelled so only the current
            // connection is watched.
            pollJob?.cancel()
            pollJob = scope.launch {
                // 连接建立后刷新更新时间
                lastUpdateTime = System.currentTimeMillis()
                monitorConnection()
            }
        }
    }

    /**
     * 关闭连接，取消 EventSource 和 HttpClient
     */
    fun closeConnection() {
        // The EventSource is cancelled first, then the dispatcher's executor is shut down so the
        // threads of this client are released.
        try {
            eventSource?.cancel()
            httpClient?.dispatcher?.executorService?.shutdown()
        } catch (e: Exception) {
            // 忽略关闭时的异常
        } finally {
            // The finally block clears both references even when cancelling or shutting down
            // throws, so the next connect always starts from null.
            eventSource = null
            httpClient = null
        }
    }

    fun disconnect(reason: ConnectionState) {
        // Cleared first, so a reconnect coroutine that is already running sees it off and does not
        // connect again.
        running = false
        
        // 取消协程 Job
        connectJob?.cancel()
        connectJob = null
        
        pollJob?.cancel()
        pollJob = null
        
        // The state becomes the given reason, for example NO_NETWORK from setNetworkAvailable,
        // which tells later code why the stream ended.
        state = reason
        closeConnection()
    }

    /**
     * 计算两个赔率字符串的差值，无法解析或相同时返回 0
     */
    fun oddsDiff(newOdds: String?, oldOdds: String?): Float {
        // Missing, blank or "-" values mean no price, so there is no movement to report.
        if (newOdds.isNullOrBlank() || oldOdds.isNullOrBlank() ||
            newOdds == "-" || oldOdds == "-"
        ) return 0f

        // Commas become dots so that "2,10" parses like "2.10"; text that still does not parse
        // gives 0.
        val new = newOdds.replace(",", ".").toFloatOrNull() ?: return 0f
        val old = oldOdds.replace(",", ".").toFloatOrNull() ?: return 0f
        // The result is first minus second: oddsDiff("2,10", "1.95") is about 0.15f, and equal
        // values give exactly 0.
        return if (new != old) new - old else 0f
    }

    /**
     * 比较比赛数据，返回有变化的比赛，并把 oldList 中的新值写入 matchList 中对应的比赛
     */
    fun diffMatches(
        oldList: ArrayList<MatchVo>,
        matchList: List<MatchVo>?,
        needOddsStatus: Boolean  // 控制盘口变化计算方式
    ): ArrayList<MatchVo> {
        val changed = arrayListOf<MatchVo>()
        // Keyed by identity, so a match is added to changed once even if MatchVo overrides equals.
        val changedSet = java.util.IdentityHashMap<MatchVo, Boolean>()

        if (matchList == null) {
            // A null matchList gives an empty result and leaves oldList untouched.
            return changed
        }

        val currentSport = AppConfig.currentSportType
        
        // 先按 matchId 建立索引
        val oldMap = HashMap<Any?, MatchVo>(oldList.size)
        // Duplicate matchIds in oldList keep the last entry; entries of matchList with no partner
        // in oldList are skipped and never returned.
        for (match in oldList) {
            oldMap[match.matchId] = match
        }
        
        for (newMatch in matchList) {
            val old = oldMap[newMatch.matchId] ?: continue

            // 不需要盘口变化时清除新数据的盘口变化
            if (!needOddsStatus) {
                // Without odds status, earlier movement values are wiped from the matchList entry
                // so no stale arrows remain.
                newMatch.homeOddsChange = null
                newMatch.drawOddsChange = null
                newMatch.awayOddsChange = null
                newMatch.oddsChangeTime = null
            }

            val isLiving = when (currentSport) {
                SportType.FOOTBALL -> {
                    // For football, statusId 2, 3, 4, 5 or 7 always marks the match changed,
                    // whatever else differs.
                    newMatch.statusId == 2 || newMatch.statusId == 4 ||
                    newMatch.statusId == 3 || newMatch.statusId == 7 || newMatch.statusId == 5
                }
                SportType.BASKETBALL -> {
                    // For basketball the range 4..17 is inclusive at both ends; other sports never
                    // take this path.
                    newMatch.statusId in 4..17
                }
                else -> {
                    false
                }
            }

            if (isLiving) {
                markChanged(changedSet, changed, newMatch)
            }

            if (old.homeScores == null) {
                // Missing score texts in the oldList entry are filled from its single scores, so
                // the checks and copies below see a value; this changes the oldList entry itself.
                old.homeScores = old.homeScore
            }
            if (old.awayScores == null) {
                old.awayScores = old.awayScore
            }


            // 只保留有效的开球时间和转换时间
            val newKfht = if ((old.kickoffFirstHalfTime?.toLongOrNull() ?: 0L) != 0L) old.kickoffFirstHalfTime else null
            // A kickoff time counts only if it parses to a non-zero Long: "0" or non-numeric text
            // gives null, "12345" is kept.
            val newKsht = if ((old.kickoffSecondHalfTime?.toLongOrNull() ?: 0L) != 0L) old.kickoffSecondHalfTime else null
            val newTt = if (old.transitionTime.isNullOrBlank()) null else old.transitionTime

            // 仅篮球处理 quarter 和 quarterTime 变化
            when (currentSport) {
                SportType.BASKETBALL -> {
                    // A quarter value is compared only when the oldList entry has one, so a null
                    // there is never taken as a change.
                    val quarterChanged = old.quarter != null && newMatch.quarter != old.quarter
                    val quarterTimeChanged = old.quarterTime != null && newMatch.quarterTime != old.quarterTime
                    if (quarterChanged || quarterTimeChanged) {
                        markChanged(changedSet, changed, newMatch)
                    }
                }

                else -> {
                }
            }

            // norneVioFlag 变化判断
            if (!changedSet.containsKey(newMatch) && old.norneVioFlag != null && newMatch.norneVioFlag != old.norneVioFlag) {
                // Skipped once the match is already marked, since marking again would add nothing.
                markChanged(changedSet, changed, newMatch)
            }

            // 状态、比分、时间变化判断，只有赛事不在 changedSet 中才继续检查
            if (!changedSet.containsKey(newMatch)) {
                // -1 in the oldList entry means no status id, so it is not compared; a real
                // difference marks the change and skips the finer checks.
                val statusIdChanged = old.statusId != -1 && newMatch.statusId != old.statusId
                if (statusIdChanged) {
                    markChanged(changedSet, changed, newMatch)
                } else {
                    // Each field is compared only when the oldList entry carries a value, so a
                    // null or missing field there never counts as a change.
                    val statusChanged = old.status != null && newMatch.status != old.status
                    val awayScoreChanged = old.awayScores != null && newMatch.awayScores != old.awayScores
                    val homeScoreChanged = old.homeScores != null && newMatch.homeScores != old.homeScores
                    val awayPenaltyScoreChanged = old.awayPenaltyScores != null && newMatch.awayPenaltyScores != old.awayPenaltyScores
                    val homePenaltyScoreChanged = old.homePenaltyScores != null && newMatch.homePenaltyScores != old.homePenaltyScores
                    val newTtForChanged = if (old.transitionTime.isNullOrBlank()) null else old.transitionTime
                    val transitionTimeChanged = newTtForChanged != null && newMatch.transitionTime != newTtForChanged
                    
                    // A zero or unparseable kickoff time in the oldList entry is ignored, matching
                    // the rule used for newKfht above.
                    val newKfhtForChanged = if ((old.kickoffFirstHalfTime?.toLongOrNull() ?: 0L) == 0L) null else old.kickoffFirstHalfTime
                    val kickoffFirstHalfTimeChanged = newKfhtForChanged != null && newMatch.kickoffFirstHalfTime != newKfhtForChanged
                    
                    val newKshtForChanged = if ((old.kickoffSecondHalfTime?.toLongOrNull() ?: 0L) == 0L) null else old.kickoffSecondHalfTime
                    val kickoffSecondHalfTimeChanged = newKshtForChanged != null && newMatch.kickoffSecondHalfTime != newKshtForChanged
                    
                    if (statusChanged || awayScoreChanged || homeScoreChanged ||
                        awayPenaltyScoreChanged || homePenaltyScoreChanged ||
                        transitionTimeChanged || kickoffFirstHalfTimeChanged || kickoffSecondHalfTimeChanged) {
                        markChanged(changedSet, changed, newMatch)
                    }
                }
            }

            // 检查 resultType 变化
            if (old.resultType != newMatch.resultType && old.resultType != null) {
                // A null resultType in the oldList entry is not a change, even if the matchList
                // entry has one.
                markChanged(changedSet, changed, newMatch)
            }

            // 主盘口数据变化
            var odds = false
            
            // Odds are examined only when the oldList entry carries oddsTypes; otherwise the
            // matchList entry keeps its own odds.
            if (old.oddsTypes != null) {
                // The names run against their sources: oldMainOdds holds the matchList entry's
                // main odds and newOldMainOdds holds the oldList entry's.
                val oldMainOdds = newMatch.findMainOdds()
                val oldHasNoOdds = oldMainOdds.isNullOrEmpty()
                
                val newOldMainOdds = old.findMainOdds()
                val newHasNoOdds = newOldMainOdds.isNullOrEmpty()
                
                // 决定盘口的更新方式
                val betSourceType: BetType = when {
                    // If both lists are empty, or only the oldList side is, nothing is done; if
                    // only the matchList side is empty, the oldList odds replace it wholesale.
                    oldHasNoOdds && newHasNoOdds -> BetType.NO_OP
                    oldHasNoOdds -> BetType.WHOLESALE
                    newHasNoOdds -> BetType.NO_OP
                    else -> {
                        // 已加入购物车或有 cartId 的盘口需要原地更新
                        val hasInPlaceOdds = oldMainOdds!!.any { oddsResult ->
                            oddsResult.odds.firstOrNull()?.let { odds ->
                                odds.homeShopFlag == true || odds.drawShopFlag == true || odds.awayShopFlag == true ||
                                        odds.homeCartId != null || odds.drawCartId != null || odds.awayCartId != null
                            } ?: false
                        }
                        // Replacing objects that carry a shop flag or a cart id would lose that
                        // data, so such odds are updated field by field instead.
                        if (hasInPlaceOdds) BetType.IN_PLACE else BetType.WHOLESALE
                    }
                }
                
                when (betSourceType) {
                    BetType.WHOLESALE -> {
                        // Movement is only computed when odds status is wanted, and the check
                        // happens before oddsTypes is replaced, so it compares the two prior
                        // lists.
                        odds = if (needOddsStatus) {
                            // 计算赔率变化
                            applyMiskOddsChange(newMatch, oldMainOdds, newOldMainOdds)
                        } else {
                            false
                        }
                        // 整体替换盘口
                        newMatch.oddsTypes = old.oddsTypes
                        // 赔率有变化，或盘口列表不同
                        if (odds || oldMainOdds != newOldMainOdds) {
                            markChanged(changedSet, changed, newMatch)
                        }
                    }
                    BetType.IN_PLACE -> {
                        // 比较第一个盘口和相同公司的盘口
                        val firstNewOdds = oldMainOdds!!.first()
                        val newMap = firstNewOdds.odds.firstOrNull()
                        val oldOddsResult = newOldMainOdds!!.firstOrNull { focused ->
                            focused.companyId == firstNewOdds.companyId
                        }
                        val oldMap = oldOddsResult?.odds?.firstOrNull()
                        // Any of these fields differing counts as a change, including changeTime
                        // alone.
                        odds = newMap != null && oldMap != null &&
                                (oldMap.homeWin != newMap.homeWin ||
                                        oldMap.awayWin != newMap.awayWin ||
                                        oldMap.draw != newMap.draw ||
                                        oldMap.homeWinMap != newMap.homeWinMap ||
                                        oldMap.awayWinMap != newMap.awayWinMap ||
                                        oldMap.drawMap != newMap.drawMap ||
                                        oldMap.over != newMap.over ||
                                        oldMap.under != newMap.under ||
                                        oldMap.score != newMap.score ||
                                        oldMap.changeTime != newMap.changeTime ||
                                        oldMap.matchStatus != newMap.matchStatus ||
                                        oldMap.statusCode != newMap.statusCode ||
                                        oldMap.sealDisk != newMap.sealDisk ||
                                        oldMap.type != newMap.type)
                        
                        if (needOddsStatus) {
                            // Its result is ignored here; the change flag comes from the field
                            // comparison above.
                            applyMiskOddsChange(newMatch, oldMainOdds, newOldMainOdds)
                        }
                        
                        // 只更新赔率数值，保留 shop 和 cart 数据
                        for (newOddsResult in oldMainOdds) {
                            // Entries with no odds object, no company partner, or an empty partner
                            // are left as they are.
                            val newOddsObj = newOddsResult.odds.firstOrNull() ?: continue
                            val oldOddsResult = newOldMainOdds.firstOrNull { focused ->
                                focused.companyId == newOddsResult.companyId
                            } ?: continue
                            val oldOddsObj = oldOddsResult.odds.firstOrNull() ?: continue
                            // A null in the oldList object keeps the current value, so a partial
                            // update does not wipe prices.
                            newOddsObj.homeWin = oldOddsObj.homeWin ?: newOddsObj.homeWin
                            newOddsObj.awayWin = oldOddsObj.awayWin ?: newOddsObj.awayWin
                            newOddsObj.draw = oldOddsObj.draw ?: newOddsObj.draw
                            newOddsObj.homeWinMap = oldOddsObj.homeWinMap ?: newOddsObj.homeWinMap
                            newOddsObj.awayWinMap = oldOddsObj.awayWinMap ?: newOddsObj.awayWinMap
                            newOddsObj.drawMap = oldOddsObj.drawMap ?: newOddsObj.drawMap
                            newOddsObj.over = oldOddsObj.over ?: newOddsObj.over
                            newOddsObj.under = oldOddsObj.under ?: newOddsObj.under
                            newOddsObj.score = oldOddsObj.score ?: newOddsObj.score
                            newOddsObj.changeTime = oldOddsObj.changeTime?.toLong() ?: newOddsObj.changeTime
                            newOddsObj.matchStatus = oldOddsObj.matchStatus ?: newOddsObj.matchStatus
                            newOddsObj.statusCode = oldOddsObj.statusCode?.toInt() ?: newOddsObj.statusCode
                            newOddsObj.sealDisk = oldOddsObj.sealDisk?.toInt() ?: newOddsObj.sealDisk
                            // Unlike the fields above, type is always overwritten, even with null.
                            newOddsObj.type = oldOddsObj.type
                            // 注意：homeShopFlag、drawShopFlag、awayShopFlag、
                            // homeCartId、drawCartId、awayCartId 不从旧对象复制
                        }
                        
                        if (odds) {
                            markChanged(changedSet, changed, newMatch)
                        }
                    }
                    BetType.NO_OP -> {
                        // 不处理
                    }
                }
            }
            
            // For every match marked changed, including those marked only by the status id ranges,
            // non-null values of the oldList entry are copied onto the matchList entry.
            if (changedSet.containsKey(newMatch)) {
                old.quarter?.let { newMatch.quarter = it }
                old.quarterTime?.let { newMatch.quarterTime = it }
                if (old.quarter != null || old.quarterTime != null) {
                    // quarterType follows whenever either quarter field was copied, even if it is
                    // null in the oldList entry.
                    newMatch.quarterType = old.quarterType
                }
                old.status?.let { newMatch.status = it }
                // -1 is again treated as no status id and is not copied.
                if (old.statusId != -1) newMatch.statusId = old.statusId
                old.awayScores?.let { newMatch.awayScores = it }
                old.homeScores?.let { newMatch.homeScores = it }
                old.awayScore?.let { newMatch.awayScore = it }
                old.homeScore?.let { newMatch.homeScore = it }
                old.awayPenaltyScores?.let { newMatch.awayPenaltyScores = it }
                old.homePenaltyScores?.let { newMatch.homePenaltyScores = it }
                if (newTt != null) {
                    // The displayCacheKey is dropped so anything derived from the old transition
                    // time is rebuilt.
                    newMatch.transitionTime = newTt
                    // transitionTime 变化时清除显示缓存
                    newMatch.displayCacheKey = null
                }
                old.norneVioFlag?.let { newMatch.norneVioFlag = it }
                // The filtered kickoff times are used, so "0" or unparseable values never
                // overwrite the matchList entry.
                newKfht?.let { newMatch.kickoffFirstHalfTime = it }
                newKsht?.let { newMatch.kickoffSecondHalfTime = it }
                if (old.resultType != newMatch.resultType && (old.resultType != null)) {
                    newMatch.resultType = old.resultType
                }
            }
        }
        // Each changed match appears once, in the order it was first marked.
        return changed
    }

    /**
     * 把比赛加入变化列表，同一场比赛只加入一次
     */
    fun markChanged(changedSet: IdentityHashMap<MatchVo, Boolean>, changed: ArrayList<MatchVo>, match: MatchVo) {
        // put returns null only on the first insert of this exact object, so later calls for the
        // same match add nothing.
        if (changedSet.put(match, true) == null) {
            changed.add(match)
        }
    }

    /**
     * 比较第一个公司的新旧赔率，并设置赔率变化和变化时间。
     * @param newLatestOdds 新比赛的盘口
     * @param oldLatestOdds 旧比赛的盘口
     * @return 是否检测到变化
     */
    fun applyMiskOddsChange(
        newMatch: MatchVo,
        newLatestOdds: List<OddsResult>?,
        oldLatestOdds: List<OddsResult>?
    ): Boolean {
        // Only the first company of newLatestOdds is used; a missing company or an empty odds list
        // means no change.
        val newResult = newLatestOdds?.firstOrNull() ?: return false
        val newOddsMap = newResult.odds.firstOrNull()
        if (newOddsMap == null) {
            return false
        }
        
        // The partner is found by companyId in oldLatestOdds; no partner means no change and the
        // fields stay as they were.
        val oldOddsMap = oldLatestOdds?.firstOrNull { focused ->
            focused.companyId == newResult.companyId
        }?.odds?.firstOrNull() ?: return false
        
        
        // 优先使用欧赔，没有时使用原始赔率
        val mapOdd = oldOddsMap.homeWinMap?.eu ?: oldOddsMap.homeWin
        // Each value is taken from the eu entry of its map when present, else from the plain
        // value; the difference is the oldLatestOdds value minus the newLatestOdds value.
        val mapOdd2 = newOddsMap.homeWinMap?.eu ?: newOddsMap.homeWin
        val homeOddChange = oddsDiff(mapOdd, mapOdd2)
                           
        val mapOdd3 = oldOddsMap.drawMap?.eu ?: oldOddsMap.draw
        val mapOdd4 = newOddsMap.drawMap?.eu ?: newOddsMap.draw
        val drawOddChange = oddsDiff(mapOdd3, mapOdd4)
                            
        val mapOdd5 = oldOddsMap.awayWinMap?.eu ?: oldOddsMap.awayWin
        val mapOdd6 = newOddsMap.awayWinMap?.eu ?: newOddsMap.awayWin
        val awayOddChange = oddsDiff(mapOdd5, mapOdd6)
        
        // 全部变化为 0 时返回 false
        if (homeOddChange == 0.0f && drawOddChange == 0.0f && awayOddChange == 0.0f) {
            // If no price moved, nothing is written, so earlier change values and their time are
            // kept.
            return false
        }
        
        // All three values are written even when only one moved: home "2.10" against "1.95" with
        // unchanged draw and away gives about 0.15f, 0 and 0.
        newMatch.homeOddsChange = homeOddChange
        newMatch.drawOddsChange = drawOddChange
        newMatch.awayOddsChange = awayOddChange
        // The change time is the time of this call, not a time from the data.
        newMatch.oddsChangeTime = System.currentTimeMillis()
        
        return true
    }

    /**
     * 从 JSON 元素中取出比赛数组，字符串内容会被再次解析
     */
    fun extractDataArray(element: JsonElement): JsonElement? {
        return when {
            // An array is returned as it is and ends the search.
            element.isJsonArray -> element
            element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
                val text = element.asString.trim()
                // Only text that starts with "[" or "{" after trimming is parsed again, so plain
                // text gives null instead of an exception.
                if (text.startsWith("[") || text.startsWith("{")) {
                    val parsed = JsonParser.parseString(text)
                    // The parsed result goes back through the same rules, so a string holding an
                    // object with a data field is unwrapped as well.
                    extractDataArray(parsed)
                } else null
            }
            element.isJsonObject -> {
                val dataField = element.asJsonObject.get("data")
                if (dataField != null) {
                    // Objects are unwrapped through their data field as many times as it nests; an
                    // object without data, a number or a boolean gives null.
                    extractDataArray(dataField)
                } else null
            }
            else -> null
        }
    }

}
