/*
 * Runs one connection attempt for a support chat session. It fetches room details on the IO
 * dispatcher through ConnectSupportChatCoroutine and parses the reply into a wsUrl and roomId. It
 * then opens a WebSocket whose open, close, message and error events flow back into the session
 * through SessionStateCallback and WebSocketCallback, and closes any previous socket first. A
 * failed request or a reply without both fields emits an ErrorEvent, clears the started and
 * loading flags and schedules a reconnect. A successful attempt also starts the first history load
 * if none has run or is running.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import java.net.URLEncoder
import java.util.Base64
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.AppConfig
import app.network.SocketConnection
import app.network.SocketListener
import okhttp3.Request

/**
 * Requests a support chat room and opens the chat WebSocket for it.
 * On failure an error event is emitted and a reconnect is scheduled.
 */
class ConnectSupportChatJob(
    private val session: CustomerSupportChatSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns a thrown network error into a failed Result, which the block at the
        // end of the method handles.
        val response = runCatching {
            withContext(Dispatchers.IO, ConnectSupportChatCoroutine())
        }
        if (response.isSuccess) {
            val data = response.getOrThrow()
            // A stop that happens while the request is in flight drops the reply, so no socket is
            // opened and only started is reset.
            if (session.stopped) {
                session.started = false
            } else {
                // A malformed body parses to null, falls back to empty strings below, and so lands
                // in the error branch.
                val resp: CustomerSupportChatSession.ConnectSupportChatResp? = runCatching {
                    Gson().fromJson(data, CustomerSupportChatSession.ConnectSupportChatResp::class.java)
                }.getOrNull()
                val url = resp?.wsUrl ?: ""
                val roomId = resp?.roomId ?: ""
                if (!url.isBlank() && !roomId.isBlank()) {
                    session.roomId = roomId
                    // The old socket is closed with normal-closure code 1000 before its connection
                    // object is replaced, so two sockets are never both stored on the session.
                    session.wsConnection?.let { previous ->
                        previous.socket?.close(1000, "Closing WebSocket")
                        previous.socket = null
                        previous.connected = false
                    }
                    // The integer chooses each handler's role: 0 for open or message, 1 for close
                    // or error.
                    val onOpen = SessionStateCallback(session, 0)
                    val onClosed = SessionStateCallback(session, 1)
                    val onMessage = WebSocketCallback(session, 0)
                    val onError = WebSocketCallback(session, 1)
                    val wsConn = SocketConnection(onOpen, onClosed, onMessage, onError)
                    session.wsConnection = wsConn
                    if (url.length == 0 || roomId.length == 0) {
                        onError(IllegalArgumentException("wsUrl/roomId is empty"))
                    } else if (AppConfig.token.length == 0) {
                        onError(IllegalStateException("token is empty"))
                    } else {
                        val body = mapOf("appPac" to "com.livesportai.tosport", "deviceType" to "1",
                            "language" to AppConfig.defaultLanguage,
                            "timeStamp" to System.currentTimeMillis().toString(), "versionCode" to "2.0.7",
                            "devicenId" to AppConfig.deviceId,
                            "timezone" to TimeZone.getDefault().toZoneId().toString())
                        // Common request parameters travel as URL-encoded Base64 JSON.
                        val common = Base64.getEncoder().encodeToString(Gson().toJson(body).toByteArray(Charsets.UTF_8))
                        // Base64 output can contain '+', '/' and '=', so it is URL-encoded before
                        // it goes into the query string.
                        val encodedCommon = URLEncoder.encode(common, "UTF-8")
                        // A url that already contains "?" gets "&token=…" appended, and any other
                        // url gets "?token=…".
                        val symbol = if (url.contains("?")) "&" else "?"
                        val socketUrl = "${url}${symbol}token=Bearer_${AppConfig.token}&roomId=${roomId}&common=${encodedCommon}"
                        val request = Request.Builder().url(socketUrl)
                            .addHeader("language", AppConfig.defaultLanguage)
                            .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString()).build()
                        val listener = SocketListener(wsConn)
                        // The listener wraps wsConn so socket events reach the callbacks above,
                        // and the returned socket is kept so the next attempt can close it.
                        wsConn.socket = wsConn.client.newWebSocket(request, listener)
                    }
                    // This runs after roomId is stored, because LoadHistory reads session.roomId
                    // for its request.
                    if (!session.historyLoaded && !session.loadingHistory) {
                        session.loadHistory(null)
                    }
                } else {
                    session.events.tryEmit(ErrorEvent(session.errorText(null)))
                    session.started = false
                    session.loadingState.value = false
                    CustomerSupportChatSession.scheduleReconnect(session)
                }
            }
        }
        // exceptionOrNull is null after a success, so this block runs only when the request itself
        // failed.
        val error = response.exceptionOrNull()
        if (error != null) {
            session.events.tryEmit(ErrorEvent(session.errorText(error.message)))
            session.started = false
            session.loadingState.value = false
            // A stop during a failed request suppresses the reconnect.
            if (!session.stopped) {
                CustomerSupportChatSession.scheduleReconnect(session)
            }
        }
    }
}
