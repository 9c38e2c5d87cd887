package app.matchdetail2

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

/**
 * WebSocket 管理器
 * 管理 WebSocket 连接状态和回调分发
 */
class MatchSocketManager(
    private val factory: OkHttpClient,
    private val dispatcher: (() -> Unit) -> Unit,
    val onOpenCallback: () -> Unit,
    val onCloseCallback: () -> Unit,
    val onFailCallback: () -> Unit,
    private val retryPolicy: (String, () -> Boolean) -> Any?,
) {
    var webSocket: WebSocket? = null
    internal var epoch = 0L
    var connected = false

    /**
     * Bumping epoch marks every task already dispatched with an older ticket as stale; the socket
     * is cleared before closing so its late events fail the identity check.
     */
    @Synchronized
    fun close(cancel: Boolean) {
        val socket = webSocket
        epoch += 1
        webSocket = null
        connected = false
        if (cancel) {
            socket?.cancel()
        } else {
            socket?.close(1000, "Closing WebSocket")
        }
    }

    /**
     * Returns true only for the current socket and clears it, so a second call for the same socket
     * returns false.
     */
    fun releaseSocket(socket: WebSocket): Boolean {
        synchronized(this) {
            if (webSocket !== socket) return false
            webSocket = null
            connected = false
            return true
        }
    }

    @Synchronized
    fun isConnected(): Boolean = webSocket != null

    /**
     * Wraps the callback with the ticket so the dispatcher can skip it if the connection changed
     * meanwhile.
     */
    fun dispatch(ticket: Long, callback: () -> Unit) {
        dispatcher(VersionedTask(this, callback, ticket))
    }

    /** Opens a new connection; events of any earlier one are stale from now on. */
    @Synchronized
    fun connect(request: Request) {
        close(true)
        webSocket = factory.newWebSocket(request, MatchSocketListener(this, epoch))
    }

    /** Hands a received text on, with the check that its connection is still the current one. */
    fun send(message: String, isCurrent: () -> Boolean) {
        retryPolicy(message, isCurrent)
    }
}
