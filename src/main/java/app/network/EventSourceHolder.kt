/*
 * Holds one app-wide server-sent-events stream for a match and its owning view model, together
 * with the connection status, a network flag and at most one pending reconnect job. connect builds
 * a fresh OkHttp client and RealEventSource, and MatchEventListener reports back by writing status
 * and calling scheduleReconnect. Every teardown path ends in disconnect. Because disconnect nulls
 * eventSource, callbacks from an old stream are ignored.
 */
package app.network

import androidx.lifecycle.viewModelScope
import app.debugtools.SseLogger
import app.config.ApiEndpoints
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.sse.RealEventSource
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object EventSourceHolder {

    var eventSource: RealEventSource? = null
    var client: OkHttpClient? = null

    var viewModel: MatchDetailsViewModel? = null
    var reconnectJob: Job? = null
    var matchId: String? = null

    /**
     * Written from listener callbacks on OkHttp threads. Both times are reset to 0 whenever the
     * owner or the match changes.
     */
    @Volatile
    var lastDataTime = 0L
    @Volatile
    var lastReconnectTime = 0L

    var status: ConnectionState = ConnectionState.CLOSE
    var networkAvailable: Boolean = true

    fun scheduleReconnect(delayMs: Long, reason: String) {
        val v = viewModel ?: return
        val mid = matchId
        // Allows only one pending reconnect: a call made while one is waiting is dropped, and the
        // earlier delay stands.
        if (reconnectJob?.isActive == true) return

        if (SseLogger.isEnabled()) {
            SseLogger.log(mid, "RECONNECT", "delayMs=$delayMs reason=$reason")
        }

        reconnectJob = v.viewModelScope.launch {
            delay(delayMs)
            // Cleared before connect runs, so that connect's own cancel of reconnectJob does not
            // hit this running job.
            reconnectJob = null
            if (status == ConnectionState.CLOSE ||
                status == ConnectionState.NO_NETWORK ||
                !networkAvailable
            ) return@launch
            // If the match switches from "1" to "2" during the delay, this stale job quits without
            // connecting.
            if (viewModel !== v || matchId != mid) return@launch
            connect(v, mid)
        }
    }

    fun connect(viewModel: MatchDetailsViewModel, matchId: String?) {
        // A different owner, or a different non-empty id while one is already stored, tears down
        // the old stream first. A null or empty new id never counts as a change.
        if ((this.viewModel != null && this.viewModel !== viewModel) ||
            (matchId.isNullOrEmpty().not() && this.matchId.isNullOrEmpty().not() && matchId != this.matchId)
        ) {
            lastDataTime = 0L
            lastReconnectTime = 0L
            reconnectJob?.cancel()
            reconnectJob = null
            status = ConnectionState.CLOSE
            disconnect()
        }
        this.viewModel = viewModel
        this.matchId = matchId

        // CONNECTING counts as busy, so repeated calls do not open a second stream. The owner and
        // id above are stored even when the method returns here.
        if (status == ConnectionState.CONNECTED ||
            status == ConnectionState.CONNECTING ||
            !networkAvailable
        ) return

        reconnectJob?.cancel()
        reconnectJob = null

        val common = RuntimeConstants.instance.encryptJsonRequestT16Common("")
        val endpoint = ApiEndpoints.getEndpoints(viewModel.sportType).realtime?.matchDetail
        val url = "https://gateway.matchfeed.example/${endpoint}?matchId=$matchId&common=$common"
        if (SseLogger.isEnabled()) {
            SseLogger.log(matchId, "CONNECT", "url=$url")
        }

        val requestBuilder = Request.Builder()
            .url(url)
            .header("zoneId", TimeZone.getDefault().toZoneId().toString())
            .addHeader("Connection", "keep-alive")
            .addHeader("language", AppConfig.defaultLanguage)
            .addHeader("Content-Type", "text/event-stream")
        
        val request = requestBuilder.get().build()

        disconnect()

        client = OkHttpClient.Builder().apply {
            dispatcher(DispatcherFactory.create(6, 6))
            connectTimeout(60L, TimeUnit.SECONDS)
            // In OkHttp a zero read timeout means no read timeout, so a quiet stream is not cut
            // off between events.
            readTimeout(0L, TimeUnit.SECONDS)
            addInterceptor(GatewayInterceptor)
        }.build()
        eventSource = RealEventSource(request, MatchEventListener(matchId))
        // Set before connect so that calls arriving during the handshake return early. The
        // listener's onOpen later moves the status to CONNECTED.
        status = ConnectionState.CONNECTING
        if (SseLogger.isEnabled()) {
            SseLogger.log(matchId, "CONNECTING", "begin")
        }
        eventSource?.onRetryChange(10000L)
        eventSource?.connect(client!!)
    }

    fun disconnect() {
        try {
            eventSource?.cancel()
            client?.dispatcher?.executorService?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Nulled even if cancel or shutdown throws.
            eventSource = null
            client = null
        }
    }

    fun onOwnerClosed(owner: MatchDetailsViewModel) {
        // A former owner cannot close the stream that its successor now uses.
        if (viewModel !== owner) {
            if (SseLogger.isEnabled()) {
                SseLogger.log(matchId, "CLOSE_SKIPPED", "owner changed")
            }
            return
        }
        closeWithStatus(ConnectionState.CLOSE)
        viewModel = null
    }

    fun closeWithStatus(targetStatus: ConnectionState) {
        if (SseLogger.isEnabled()) {
            SseLogger.log(
                matchId,
                "CLOSE",
                "targetStatus=${targetStatus} currentStatus=$status"
            )
        }
        status = targetStatus
        reconnectJob?.cancel()
        reconnectJob = null
        disconnect()
    }

    fun onNetworkChanged(available: Boolean) {
        val mid = matchId
        if (!available) {
            networkAvailable = false
            if (SseLogger.isEnabled()) {
                SseLogger.log(mid, "NETWORK", "offline")
            }
            closeWithStatus(ConnectionState.NO_NETWORK)
            return
        }
        // Only a change from offline to online reconnects. connect then proceeds, because
        // NO_NETWORK is neither CONNECTED nor CONNECTING.
        if (networkAvailable) return
        networkAvailable = true
        if (SseLogger.isEnabled()) {
            SseLogger.log(mid, "NETWORK", "online")
        }
        reconnectJob?.cancel()
        reconnectJob = null

        val v = viewModel
        if (v != null) {
            connect(v, matchId)
        }
    }

}
