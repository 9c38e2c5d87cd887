/*
 * Forwards WebSocket lifecycle events to a SocketConnection. closeHandled is reset on each open
 * and lets only the first of onClosing, onClosed or onFailure call receiveQueue or sendQueue.
 */
package app.network

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class SocketListener(
    private val callbacks: SocketConnection
) : WebSocketListener() {
    @Volatile private var closeHandled = false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        //回调接口
        closeHandled = false
        callbacks.closed = true
        callbacks.receiveListener()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        //回调接口
        callbacks.sendListener(text)
    }

    /**
     * Binary frames are ignored; only text messages reach sendListener.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {}

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        //回调接口
        callbacks.closed = false
        if (closeHandled) return
        closeHandled = true
        callbacks.receiveQueue()
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with code 1000, the WebSocket normal-closure code, so the
        // closing handshake completes.
        webSocket.close(1000, null)
        //回调接口
        callbacks.closed = false
        if (closeHandled) return
        closeHandled = true
        callbacks.receiveQueue()
    }
    
    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        //回调接口
        callbacks.closed = false
        if (closeHandled) return
        closeHandled = true
        callbacks.sendQueue(t)
    }
}
