/*
 * Keeps a single server-sent-events stream open for the match being viewed, and holds helpers for
 * the match list and the clock text. checkSSE builds the request and a fresh OkHttpClient, then
 * starts a RealEventSource and sets the status to CONNECTING. Parsed events come back through
 * dispatchMatchDetailSse, which posts them to the view model's sseFlow. close,
 * onNetworkStateChanged and scheduleReconnect all share the same fields: netStatus,
 * networkAvailable, matchId, mHomeViewModel and reconnectJob. Reconnects run as jobs in the view
 * model's viewModelScope. HTTP and SSE update times are tracked separately, and lastMatchDataMs
 * returns the newer of the two.
 */
package com.tt.tosport.util

import app.network.AppConfig
import app.network.DispatcherFactory
import app.network.GatewayInterceptor
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.tt.tosport.R
import com.tt.tosport.alpha.SseLogStore
import com.tt.tosport.response.MatchDetailSse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import java.net.UnknownHostException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.sse.RealEventSource

object SSEMatchDetailUtils {
    // SSE连接状态
    var netStatus: SSEState = SSEState.CLOSE
    /**
     * While false, checkSSE opens no connection; only onNetworkStateChanged changes it.
     */
    internal var networkAvailable: Boolean = true
    /**
     * Receives dispatched events and supplies the coroutine scope for reconnects; while it is
     * null, scheduleReconnect does nothing.
     */
    var mHomeViewModel: MatchDetailsViewModel? = null
    var matchId: String? = null
    var mOkHttpClient: OkHttpClient? = null
    /**
     * The event closure compares its own source with this field, so after cleanup nulls or
     * replaces it, late events from the old source are dropped.
     */
    var mRealEventSource: RealEventSource? = null
    
    // 重连配置
    private const val RECONNECT_DELAY_MS = 5000L
    private const val DNS_RECONNECT_DELAY_MS = 30_000L
    /**
     * At most one reconnect job is kept; checkSSE, close and a network return all cancel it.
     */
    internal var reconnectJob: Job? = null

    // 数据新鲜度检测：HTTP 与 SSE 的比赛数据更新时间戳
    @Volatile
    var lastHttpMatchDataMs: Long = 0L
        private set
    @Volatile
    var lastSseMatchDataMs: Long = 0L
        private set

    /**
     * Call after an HTTP load of match data so that lastMatchDataMs also reflects that load.
     */
    fun markHttpMatchDataUpdated() {
        lastHttpMatchDataMs = System.currentTimeMillis()
    }

    fun resetMatchDataTimestamps() {
        lastHttpMatchDataMs = 0L
        lastSseMatchDataMs = 0L
    }

    /**
     * Example: HTTP at 1000 and SSE at 0 gives 1000; after resetMatchDataTimestamps it is 0 until
     * either source updates.
     */
    val lastMatchDataMs: Long
        get() = maxOf(lastHttpMatchDataMs, lastSseMatchDataMs)

    /**
     * A connection is opened only when the status is neither CONNECTED nor CONNECTING and the
     * network is up, so repeated calls for the same connected match only swap in the view model; a
     * null or empty matchId keeps the stored one.
     */
    fun checkSSE(viewModel: MatchDetailsViewModel, matchId: String?, isBBall: Boolean = false) {
        // Resets only when both ids are non-empty and differ, so the first call (stored id null)
        // keeps the timestamps.
        if (!matchId.isNullOrEmpty() && !this.matchId.isNullOrEmpty() && matchId != this.matchId) {
            // 切换比赛时重置数据时间戳
            resetMatchDataTimestamps()
            // 取消重连任务并清除旧SSE连接
            reconnectJob?.cancel()
            reconnectJob = null
            // Setting CLOSE here lets the connect condition below pass for the new match.
            netStatus = SSEState.CLOSE
            cleanupCurrentConnection()
        }
        mHomeViewModel = viewModel
        if (!matchId.isNullOrEmpty()) this.matchId = matchId
        // 检查是否需要创建新的SSE连接
        if (netStatus != SSEState.CONNECTED && netStatus != SSEState.CONNECTING && networkAvailable) {
            // 取消重连任务，准备重新连接
            reconnectJob?.cancel()
            reconnectJob = null
            NetworkLog.e("SSEMatchDetailUtils", "准备连接")
            val common = EncryptUtil.encryptJsonRequestT16Common("")
            val str = "https://gateway.live-feed.example/app/v1/sse/match/matchDetail?matchId=$matchId&common=$common"
            if (SseLogStore.enabled) SseLogStore.add(matchId, "CONNECT", "url=$str")
            "text/plain".toMediaType().let { mediaType ->
                common.toRequestBody(mediaType)
            }
            val requestBuilder: Request.Builder = Request.Builder().url(str)
            val zoneId = TimeZone.getDefault().toZoneId().toString()

            val request = requestBuilder
                .header("zoneId", zoneId)
                .addHeader("Connection", "keep-alive")
                .addHeader("language", AppConfig.language)
                .addHeader("Content-Type", "text/event-stream")
                .get()
                .build()

            // The old stream and its client are torn down before a new client is built, so only
            // one stream is live at a time.
            cleanupCurrentConnection()

            val clientBuilder = OkHttpClient.Builder()
            // Each connection gets its own dispatcher, whose executor cleanupCurrentConnection
            // shuts down.
            clientBuilder.dispatcher(DispatcherFactory.create(6, 6))
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            // OkHttp treats zero as no read timeout, so long gaps between events on the open
            // stream do not end the call.
            clientBuilder.readTimeout(0, TimeUnit.SECONDS)
            clientBuilder.addInterceptor(GatewayInterceptor)
            mOkHttpClient = clientBuilder.build()

            mRealEventSource = RealEventSource(request, SSEMatchDetailUtilsCheckSSEClosure3(matchId))
            // Set before connect so that another checkSSE during the handshake does not open a
            // second stream.
            netStatus = SSEState.CONNECTING
            NetworkLog.e("SSEMatchDetailUtils","CONNECTING begin matchId:$matchId" )
            if (SseLogStore.enabled) SseLogStore.add(matchId, "CONNECTING", "begin")
            mRealEventSource?.onRetryChange(10000L)
            mRealEventSource?.connect(mOkHttpClient!!)
        }
    }

    /**
     * Cancels the stream and stops the client's executor; the finally block nulls both fields even
     * if cancelling throws, so the next connect always starts from empty fields.
     */
    private fun cleanupCurrentConnection() {
        try {
            mRealEventSource?.cancel()
            mOkHttpClient?.dispatcher()?.executorService()?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mRealEventSource = null
            mOkHttpClient = null
        }
    }

    /**
     * Going offline closes the stream with NO_NETWORK status; coming online acts only on the
     * offline-to-online transition, cancelling any pending reconnect and connecting again at once,
     * while repeated online reports do nothing.
     */
    fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            networkAvailable = false
            val matchId = matchId
            if (SseLogStore.enabled) SseLogStore.add(matchId, "NETWORK", "offline")
            close(SSEState.NO_NETWORK)
            return
        }

        if (!networkAvailable) {
            networkAvailable = true
            val matchId = matchId
            if (SseLogStore.enabled) SseLogStore.add(matchId, "NETWORK", "online")
            reconnectJob?.cancel()
            reconnectJob = null
            // 仅在 ViewModel 仍存在时自动重连
            mHomeViewModel?.let { checkSSE(it, matchId) }
        }
    }

    /**
     * Every payload is posted to the view model, but only payloads carrying match data move the
     * SSE timestamp forward.
     */
    internal fun dispatchMatchDetailSse(result: MatchDetailSse) {
        val hasMatchData = result.hasMatchData()
        if (hasMatchData) {
            lastSseMatchDataMs = System.currentTimeMillis()
        }
        val matchId = matchId
        if (SseLogStore.enabled) SseLogStore.add(matchId, "DISPATCH", "hasMatchData=$hasMatchData")
        mHomeViewModel?.sseFlow?.postValue(result)
    }
    
    /**
     * 关闭SSE连接
     * @param netStatus 关闭后的目标状态，默认为CLOSE
     */
    fun close(netStatus: SSEState = SSEState.CLOSE) {
        val matchId = matchId
        if (SseLogStore.enabled) SseLogStore.add(
            matchId,
            "CLOSE",
            "targetStatus=$netStatus currentStatus=${this.netStatus}"
        )
        // The status is stored before cleanup; because neither CLOSE nor NO_NETWORK blocks
        // checkSSE, a later checkSSE or network return can still reconnect.
        this.netStatus = netStatus
        reconnectJob?.cancel()
        reconnectJob = null
        cleanupCurrentConnection()
    }

    /**
     * Examples: an UnknownHostException, or a message containing "unable to resolve host", gives
     * 30000 ms; any other error gives 5000 ms, and so does null, whose message becomes empty.
     */
    internal fun reconnectDelayFor(t: Throwable?): Long {
        val message = t?.message.orEmpty()
        val isDnsError = t is UnknownHostException ||
                message.contains("Unable to resolve host", ignoreCase = true)
        return if (isDnsError) DNS_RECONNECT_DELAY_MS else RECONNECT_DELAY_MS
    }

    /**
     * 计划重连
     * @param delayMs 延迟时间（毫秒）
     */
    internal fun scheduleReconnect(reason: String, delayMs: Long) {
        // Without a view model there is no scope to run in, so no reconnect is planned.
        val homeViewModel = mHomeViewModel ?: return
        val currentMatchId = matchId
        
        // 如果已经有重连任务在执行，不重复创建
        if (reconnectJob?.isActive == true) {
            // If a job is already active it wins; the new reason and delay are dropped rather than
            // queued.
            return
        }
        
        NetworkLog.e("SSEMatchDetailUtils", "schedule reconnect ${delayMs}ms reason:$reason matchId:$currentMatchId")
        if (SseLogStore.enabled) SseLogStore.add(currentMatchId, "RECONNECT", "delayMs=$delayMs reason=$reason")
        // The job is tied to the view model's scope, so it ends when that scope is cancelled; it
        // is stored so that close, checkSSE and a network return can cancel it.
        reconnectJob = homeViewModel.viewModelScope.launch(
            block = SSEMatchDetailUtilsScheduleReconnectClosure2(delayMs, homeViewModel, currentMatchId)
        )
    }
    
    /**
     * Returns the indices of nowData that need refreshing and copies the new values into those
     * items in place; if either list is null, it returns an empty set without changing anything.
     * Items with statusId 2, 3, 4, 5 or 7 are always marked.
     */
    fun dataChange(newData: ArrayList<MatchResponse.MatchVo>?, nowData: List<MatchResponse.MatchVo>?): Set<Int> {
        val result = mutableSetOf<Int>()

        if (nowData == null || newData == null) return result
        nowData.forEachIndexed { index, now ->
            // 如果当前项的状态符合条件，标记为需要更新
            if (now.statusId == 2 || now.statusId == 4
                || now.statusId == 3 || now.statusId == 7
                || now.statusId == 5
            ) {
                result.add(index)
            }

            // 在新数据中查找对应的比赛
            val new = newData.firstOrNull {
                it.matchId == now.matchId
            }
            
            // 如果还没有标记为需要更新，比较状态和比分
            if (!result.contains(index)) {
                // A match missing from newData is marked, but nothing is copied into it because
                // the copy step needs a non-null new item.
                if (new == null || now.statusId != new.statusId) {
                    result.add(index)
                } else if (now.status != new.status || 
                          now.awayScores != new.awayScores || 
                          now.homeScores != new.homeScores) {
                    result.add(index)
                }
            }
            
            // 检查官方比分是否有变化
            if (!result.contains(index) && 
                (now.statusId == 2 || now.statusId == 4) && 
                now.resultType != new?.resultType && 
                new?.resultType != null) {
                result.add(index)
            }

            // 检查主要赔率是否有变化
            if (!result.contains(index)) {
                // Odds are compared only when nothing else has marked the item. Other cases,
                // including neither item having odds or only the current item having them, leave
                // it unmarked.
                val nowBranch = MatchUtils.getMainOdds(now)
                val newBranch = MatchUtils.getMainOdds(new)
                
                when {
                    // 当前赔率为空但新赔率有 -> 需要更新
                    nowBranch.isNullOrEmpty() && !newBranch.isNullOrEmpty() -> {
                        result.add(index)
                    }
                    // 两个都有赔率，进行详细比较
                    !nowBranch.isNullOrEmpty() && !newBranch.isNullOrEmpty() -> {
                        val nowOdds = nowBranch.first()
                        val newOdds = newBranch.first()
                        if (nowOdds.odds.size != newOdds.odds.size) {
                            result.add(index)
                        } else if (nowOdds.odds.size > 0) {
                            // The last entry of the first branch's odds list is taken as the main
                            // line, and its eu values for away, home and draw are compared.
                            val nowMain = nowOdds.odds.last()
                            val newMain = newOdds.odds.last()
                            
                            // 比较主要盘口的赔率值
                            if (nowMain.awayWinMap?.eu != newMain.awayWinMap?.eu ||
                                nowMain.homeWinMap?.eu != newMain.homeWinMap?.eu ||
                                nowMain.drawMap?.eu != newMain.drawMap?.eu) {
                                result.add(index)
                            }
                        }
                    }
                    // 其余情况不需要更新
                }
            }

            // 如果标记为需要更新，用新的数据更新当前项
            if (new != null && result.contains(index)) {
                now.status = new.status
                now.statusId = new.statusId
                now.awayScores = new.awayScores
                now.homeScores = new.homeScores
                if (new.kickoffFirstHalfTime != null && new.kickoffFirstHalfTime?.toLong() != 0L) {
                    now.kickoffFirstHalfTime = new.kickoffFirstHalfTime
                }
                if (new.kickoffSecondHalfTime != null && new.kickoffSecondHalfTime?.toLong() != 0L) {
                    now.kickoffSecondHalfTime = new.kickoffSecondHalfTime
                }
                if (new.oddsTypes != null) {
                    now.oddsTypes = new.oddsTypes
                }
                // 更新官方比分
                if (now.resultType != new.resultType && new.resultType != null) {
                    now.resultType = new.resultType
                }
            }
        }
        return result
    }

    private inline fun logSse(matchId: String?, type: String, message: () -> String) {
        if (SseLogStore.enabled) SseLogStore.add(matchId, type, message())
    }

    internal fun logSseHeartbeat(matchId: String?) {
        if (SseLogStore.enabled) SseLogStore.recordHeartbeat(matchId)
    }

    /**
     * Kickoff values are epoch seconds. Example: statusId 4 with a second-half kickoff 600 s ago
     * gives 10 minutes plus 45, so the text is "55". Any other status after 50 minutes shows
     * "45+". A blank time leaves "45" or "0".
     */
    fun setMatchTime(
        textView: TextView,
        firstTime: String?,
        secondTime: String?,
        statusId: Int,
        tag: String
    ) {
        val time = (if (statusId == 4) secondTime else firstTime).takeIf { !it.isNullOrBlank() }
        val context = textView.context
        // The computed text is held in this reference and handed to the closure used by the
        // animation.
        val currentTime = AtomicReference<String?>()
        currentTime.set(if (statusId == 4) "45" else "0")

        time?.let {
            val diff =
                System.currentTimeMillis() / 1000 - it.toLong()
            val minutes = (diff / 60).toLong()
            currentTime.set(
                if (statusId == 4) {
                    val m = minutes + 45
                    if (m > 90) "90+" else m.toString()
                } else {
                    if (minutes > 45) "45+" else minutes.toString()
                }
            )
        }

        textView.setTextColor(context.getColor(R.color.colorMain))
        AnimatorUtils.fadeAnimationLastCharacter(
            textView,
            tag,
            SSEMatchDetailUtilsSetMatchTimeClosure2(currentTime))
    }

}
