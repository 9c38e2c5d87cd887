/*
 * Wraps one OkHttp WebSocket for the support chat. connect builds the authenticated URL and opens
 * the socket, and the listener passes its events to the four constructor callbacks. sendMessage
 * writes JSON frames while the socket is open, and close detaches it.
 */
package com.tt.tosport.util

import app.network.ApiClient
import app.network.AppConfig
import app.network.RequestEncryptor
import com.google.gson.Gson
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The customer-support chat's WebSocket: `wsUrl?token=Bearer_<token>&roomId=<roomId>&common=<common>`
 * (the room the connect call handed out), text frames `{ty, mtyp, msg, msgLocalId}` out (ty 1 text,
 * 2 image), every frame in to [onMessage]. Callbacks come on OkHttp's threads.
 */
class CustomerChatWsClient(
    private val onOpen: () -> Unit,
    private val onClosed: () -> Unit,
    private val onMessage: (String) -> Unit,
    private val onError: (Throwable?) -> Unit,
) {
    /**
     * Holds the current socket. Every listener callback compares its webSocket with this field, so
     * events from a socket that a later connect replaced, or that close cleared, are dropped.
     */
    @Volatile
    private var socket: WebSocket? = null

    /**
     * Set true in onOpen and false on closed, on failure or in close. sendMessage refuses to send
     * while it is false.
     */
    @Volatile
    var isConnected: Boolean = false
        private set

    fun connect(wsUrl: String, roomId: String) {
        val symbol = if (wsUrl.contains("?")) "&" else "?"
        val url = "$wsUrl${symbol}token=Bearer_${AppConfig.token}&roomId=$roomId" +
            "&common=${RequestEncryptor.encryptJsonRequestT16Common("")}"
        val request = Request.Builder().url(url).addHeader("language", AppConfig.defaultLanguage).build()
        // connect does not close an earlier socket. Overwriting the field only makes that socket's
        // callbacks ignored.
        socket = ApiClient.okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (webSocket !== socket) return
                isConnected = true
                onOpen()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (webSocket === socket) onMessage(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close with a normal close (1000), so onClosed follows.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (webSocket !== socket) return
                isConnected = false
                onClosed()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // onFailure ends the socket without an onClosed, so the flag is cleared here too.
                if (webSocket !== socket) return
                isConnected = false
                onError(t)
            }
        })
    }

    /** False when the socket is not open (the caller marks the message failed). */
    fun sendMessage(ty: String, message: String, msgLocalId: String): Boolean {
        // Checks both the socket and the flag, so a socket that has not opened yet, or has failed,
        // gives false.
        val ws = socket?.takeIf { isConnected } ?: return false
        // The LinkedHashMap keeps the key order in the JSON.
        val frame = linkedMapOf("ty" to ty, "mtyp" to "1", "msg" to message, "msgLocalId" to msgLocalId)
        return ws.send(Gson().toJson(frame))
    }

    /** Closes the socket; no callback follows. */
    fun close() {
        val ws = socket
        // Cleared before closing, so the listener's identity checks ignore this socket's
        // callbacks.
        socket = null
        isConnected = false
        ws?.close(1000, null)
    }
}
