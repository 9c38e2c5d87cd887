/*
 * Forwards OkHttp WebSocket events to MatchSocketManager and drops events from any socket that is
 * no longer the manager's current one. The check against owner.webSocket is made under the owner's
 * lock. Each event then goes through dispatch with the ticket of the connection this listener was
 * made for.
 */
package app.matchdetail2

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * WebSocket 监听器，只处理当前连接的事件
 */
class MatchSocketListener(
    private val owner: MatchSocketManager,
    private val ticket: Long
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(owner) {
            if (owner.webSocket !== webSocket) return
            owner.connected = true
        }
        owner.dispatch(ticket, owner.onOpenCallback)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Each received text is wrapped in VersionedSend with the same ticket.
        if (synchronized(owner) { owner.webSocket !== webSocket }) return
        owner.dispatch(ticket, VersionedSend(owner, text, ticket))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // releaseSocket clears the manager's socket only while it is still this one, so closing,
        // closed and failure events together fire at most one close or fail callback per
        // connection.
        if (!owner.releaseSocket(webSocket)) return
        // Answering with code 1000 completes the close handshake the server started.
        webSocket.close(1000, null)
        owner.dispatch(ticket, owner.onCloseCallback)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (!owner.releaseSocket(webSocket)) return
        owner.dispatch(ticket, owner.onCloseCallback)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (!owner.releaseSocket(webSocket)) return
        owner.dispatch(ticket, owner.onFailCallback)
    }
}
