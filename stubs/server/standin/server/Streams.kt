package standin.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * Server-sent events of the stand-in gateway (see [GatewayServer]), by topic (e.g. `match:123`).
 * MockWebServer writes a whole body at once, so a stream is long-polled: a client's first request on a
 * topic gets the handler's initial events at once; each later one gets the events published since its
 * previous request, waiting up to [holdMillis] for the first of them (an empty body when none comes).
 * The app's SSE clients open the stream again when it ends. A client is its login or visitor token.
 */
class SseHub {
    class Event(val id: Long, val name: String?, val data: String)

    private val lock = Object()
    private val topics = HashMap<String, ArrayList<Event>>()
    private val cursors = HashMap<String, Long>()
    private var closed = false

    /** Adds an event to [topic] ([data] as is when text, else as JSON) and wakes the clients waiting on it. */
    fun publish(topic: String, data: Any, name: String? = null): Event = synchronized(lock) {
        val event = Event(GatewayState.nextId(), name, text(data))
        topics.getOrPut(topic) { ArrayList() } += event
        lock.notifyAll()
        event
    }

    /** The SSE answer to [call] on [topic]; [initial] (event name to data) goes only to a client's first request. */
    fun respond(call: Call, topic: String, initial: List<Pair<String?, Any>> = emptyList(), holdMillis: Long = 15_000): MockResponse {
        val client = call.bearer ?: call.header("visitor") ?: "anonymous"
        val key = "$client|$topic"
        val events = ArrayList<Event>()
        synchronized(lock) {
            val cursor = cursors[key]
            if (cursor == null) {
                initial.forEach { (name, data) -> events += Event(GatewayState.nextId(), name, text(data)) }
            } else {
                val deadline = System.currentTimeMillis() + holdMillis
                while (!closed && newer(topic, cursor).isEmpty() && System.currentTimeMillis() < deadline) {
                    lock.wait(maxOf(1, deadline - System.currentTimeMillis()))
                }
                events += newer(topic, cursor)
            }
            cursors[key] = topics[topic]?.lastOrNull()?.id ?: cursor ?: 0
        }
        val body = StringBuilder()
        for (event in events) {
            body.append("id: ").append(event.id).append('\n')
            event.name?.let { body.append("event: ").append(it).append('\n') }
            event.data.split('\n').forEach { body.append("data: ").append(it).append('\n') }
            body.append('\n')
        }
        return MockResponse().setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache")
            .setBody(body.toString())
    }

    fun close() = synchronized(lock) {
        closed = true
        lock.notifyAll()
    }

    private fun newer(topic: String, cursor: Long) = topics[topic].orEmpty().filter { it.id > cursor }

    private fun text(data: Any) = data as? String ?: GatewayServer.gson.toJson(data)
}

/**
 * WebSocket rooms of the stand-in gateway (see [GatewayServer]): a connection joins a room when it is
 * upgraded; what is sent to a room goes to every connection in it.
 */
class SocketHub {
    class Peer(val room: String, val call: Call) {
        lateinit var socket: WebSocket
            internal set

        fun send(text: String) = socket.send(text)
    }

    private val peers = ArrayList<Peer>()

    /** The upgrade answer to [call]: the connection joins [room]; [onText] gets each text frame it sends. */
    fun upgrade(call: Call, room: String, onOpen: (Peer) -> Unit = {}, onText: (Peer, String) -> Unit): MockResponse {
        val peer = Peer(room, call)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                peer.socket = webSocket
                synchronized(peers) { peers += peer }
                onOpen(peer)
            }

            override fun onMessage(webSocket: WebSocket, text: String) = onText(peer, text)

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                synchronized(peers) { peers -= peer }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                synchronized(peers) { peers -= peer }
            }
        })
    }

    fun peers(room: String): List<Peer> = synchronized(peers) { peers.filter { it.room == room } }

    fun broadcast(room: String, text: String, except: Peer? = null) =
        peers(room).filter { it !== except }.forEach { it.send(text) }

    fun close() = synchronized(peers) {
        peers.forEach { it.socket.close(1001, "gateway reset") }
        peers.clear()
    }
}
