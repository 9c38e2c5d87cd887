package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.lang.reflect.Modifier
import java.net.InetAddress
import java.net.JarURLConnection
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the app's backend gateway, which can't be had: every `gateway.*.example`,
 * `api.*.example`, `service.example` host the code writes, the AI-chat host and the WebSocket hosts the
 * gateway hands out are this one server. Built on okhttp3 mockwebserver, on 127.0.0.1, compiled with the
 * tests; tests and the start command run it in the app's JVM.
 *
 * Design:
 * - Start: `GatewayServer.shared()` starts it once per JVM (a free port, kept for the whole run) and sets
 *   the system property `tosport.gateway` to its base URL (`http://127.0.0.1:PORT/`); the app's HTTP, SSE
 *   and WebSocket clients send every request there. `reset()` gives it fresh state and data (the test base
 *   calls it before each test); `shutdown()` stops it. `GatewayServer.start()` starts a private one.
 * - Areas: each area of the app adds its endpoints in a file of its own, a class in package
 *   `standin.server.areas` that implements [GatewayArea] and has a no-argument constructor. The server
 *   finds them by scanning that package on the classpath (no shared list to edit) and makes a new
 *   instance of each at every reset; `register(routes)` adds its handlers, and the instance's fields keep
 *   whatever state the area alone needs (reach it with `gateway.area<T>()`).
 * - Handlers: `routes.on("app/v1/x", "app/v1/bb/x") { call -> data }`. [Call] is the request: its
 *   parameters (query, form and the JSON body, decoded once by [RequestCodec]), the `common` parameters,
 *   and the caller (`Authorization: Bearer` = a user, `visitor` = a traveller).
 * - Answers: what a handler returns is wrapped as the app reads it, `{code: 200, msg, status: 0, data}`;
 *   `throw ApiError(code, msg)` answers `{code, msg, data: null}` (codes the app handles: 501 forced
 *   logout, 10007/20005, 3000-3005 bet errors; others show msg); `throw HttpError(401)` answers that HTTP
 *   status (the app sends the user to login). A handler returning a `MockResponse` sends it as it is: SSE
 *   bodies from [SseHub], WebSocket upgrades from [SocketHub], bodies without the wrapper.
 * - State: [GatewayState] (users, tokens, travellers, favourites, points, bets, redeem orders, messages,
 *   chat rooms, push tokens). Data: [GatewayData] reads `stubs/data/<name>.json`; a relative media or link
 *   path in the data is served under this server's URL ([resolve]).
 */
class GatewayServer(private val dataDir: File = GatewayData.defaultDir()) {
    private var server: MockWebServer? = null
    private var port = 0

    @Volatile private var world = World()

    init {
        world.load()
    }

    val state: GatewayState get() = world.state
    val data: GatewayData get() = world.data
    val sse: SseHub get() = world.sse
    val sockets: SocketHub get() = world.sockets

    /** Base URL, ending in a slash: `http://127.0.0.1:PORT/`. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun url(path: String): String = baseUrl + Routes.normalize(path)

    fun wsUrl(path: String): String = "ws://127.0.0.1:$port/" + Routes.normalize(path)

    /** A relative path from the data (image, link) as a URL of this server; full URLs stay as they are. */
    fun resolve(pathOrUrl: String?): String? =
        if (pathOrUrl == null || pathOrUrl.isEmpty() || "://" in pathOrUrl) pathOrUrl else url(pathOrUrl)

    @Suppress("UNCHECKED_CAST")
    fun <T : GatewayArea> area(type: Class<T>): T = world.areas.first { type.isInstance(it) } as T

    inline fun <reified T : GatewayArea> area(): T = area(T::class.java)

    @Synchronized
    fun start(port: Int = 0): GatewayServer {
        check(server == null) { "already started" }
        val mock = MockWebServer()
        mock.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                this@GatewayServer.dispatch(request).setHeadersDelay(LATENCY_MILLIS, TimeUnit.MILLISECONDS)
        }
        mock.start(InetAddress.getByName("127.0.0.1"), port)
        server = mock
        this.port = mock.port
        System.setProperty(PROPERTY, baseUrl)
        return this
    }

    /** Fresh state, data and area instances; streams and sockets of the old world are closed. */
    @Synchronized
    fun reset(): GatewayServer {
        val old = world
        world = World()
        world.load()
        old.close()
        return this
    }

    @Synchronized
    fun shutdown() {
        world.close()
        server?.shutdown()
        server = null
        if (System.getProperty(PROPERTY) == baseUrl) System.clearProperty(PROPERTY)
    }

    private fun dispatch(request: RecordedRequest): MockResponse {
        val world = world
        val call = Call(this, request)
        val handler = world.routes.find(call.path)
        if (handler == null) {
            System.err.println("[gateway] no endpoint for ${request.method} /${call.path}")
            return json(404, envelope(404, "No such endpoint: /${call.path}", null))
        }
        return try {
            when (val out = handler(call)) {
                is MockResponse -> out
                else -> json(200, envelope(200, "success", out))
            }
        } catch (e: ApiError) {
            json(200, envelope(e.code, e.message, null))
        } catch (e: HttpError) {
            json(e.status, envelope(e.status, e.message, null))
        } catch (e: Exception) {
            System.err.println("[gateway] /${call.path} failed: $e")
            e.printStackTrace()
            json(500, envelope(500, e.toString(), null))
        }
    }

    /** One state, data and set of areas; replaced whole by [reset]. */
    private inner class World {
        val data = GatewayData(dataDir)
        val state = GatewayState(data)
        val sse = SseHub()
        val sockets = SocketHub()
        val routes = Routes()
        val areas = ArrayList<GatewayArea>()

        /** Once this is the server's world: the areas register (they may read its state and data). */
        fun load() {
            areas += discoverAreas()
            areas.forEach { it.register(this@GatewayServer, routes) }
        }

        fun close() {
            sse.close()
            sockets.close()
        }
    }

    companion object {
        /** The setting the app's clients read: the gateway's base URL. */
        const val PROPERTY = "tosport.gateway"
        const val AREAS_PACKAGE = "standin.server.areas"

        /**
         * Each answer leaves after this long, as over a network. An answer within microseconds lets a
         * loader of the app (request on IO, then its success and loading-done states set on one StateFlow)
         * finish before the main thread has handed its screen the success, which the screen then misses.
         */
        const val LATENCY_MILLIS = 30L

        val gson: Gson = Gson()
        private val wrapperGson: Gson = GsonBuilder().serializeNulls().create()
        private var shared: GatewayServer? = null

        /** The JVM's server, started on first use (and again, on the same port, after a shutdown). */
        @JvmStatic
        @Synchronized
        fun shared(): GatewayServer {
            val current = shared
            if (current != null && current.server != null) return current
            return GatewayServer().start(current?.port ?: 0).also { shared = it }
        }

        /** A server of its own, on a free port, pointed at by `tosport.gateway`. */
        @JvmStatic
        fun start(): GatewayServer = GatewayServer().start()

        fun envelope(code: Int, msg: String?, data: Any?): String {
            val body = JsonObject()
            body.addProperty("code", code)
            body.addProperty("msg", msg)
            body.addProperty("status", if (code == 200) 0 else code)
            body.add("data", if (data is JsonElement) data else if (data == null) JsonNull.INSTANCE else gson.toJsonTree(data))
            return wrapperGson.toJson(body)
        }

        fun json(status: Int, body: String): MockResponse = MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)

        /** Every class of [AREAS_PACKAGE] that implements [GatewayArea], one new instance each. */
        private fun discoverAreas(): List<GatewayArea> {
            val loader = GatewayServer::class.java.classLoader
            val dir = AREAS_PACKAGE.replace('.', '/')
            val names = sortedSetOf<String>()
            for (url in loader.getResources(dir)) {
                when (url.protocol) {
                    "file" -> File(url.toURI()).list()?.forEach { names += it }
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                        .map { it.name.removePrefix("$dir/") }.filter { '/' !in it }.forEach { names += it }
                }
            }
            return names.filter { it.endsWith(".class") && '$' !in it }
                .map { Class.forName("$AREAS_PACKAGE.${it.removeSuffix(".class")}", true, loader) }
                .filter { GatewayArea::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
                .map { it.getDeclaredConstructor().newInstance() as GatewayArea }
        }
    }
}

/** One area's endpoints: a class in package `standin.server.areas` with a no-argument constructor. */
interface GatewayArea {
    fun register(gateway: GatewayServer, routes: Routes)
}

/** Paths (without a leading slash) to handlers. A path ending in `/` is a prefix: it takes every path under it. */
class Routes internal constructor() {
    private val exact = HashMap<String, (Call) -> Any?>()
    private val prefixes = ArrayList<Pair<String, (Call) -> Any?>>()

    /** The handler answers each of [paths], whatever the method (the app sends some paths as GET and as POST). */
    fun on(vararg paths: String, handler: (Call) -> Any?) {
        for (path in paths) {
            if (path.endsWith("/")) {
                val prefix = normalize(path) + "/"
                require(prefixes.none { it.first == prefix }) { "two areas answer /$prefix" }
                prefixes += prefix to handler
            } else {
                require(exact.put(normalize(path), handler) == null) { "two areas answer /${normalize(path)}" }
            }
        }
    }

    internal fun find(path: String): ((Call) -> Any?)? =
        exact[path] ?: prefixes.filter { path.startsWith(it.first) }.maxByOrNull { it.first.length }?.second

    companion object {
        /** Without query, leading slash or empty segments (`app//v1/x` is `app/v1/x`). */
        fun normalize(path: String): String =
            path.substringBefore('?').split('/').filter { it.isNotEmpty() }.joinToString("/")
    }
}

/** An answer `{code, msg, data: null}` with HTTP 200. */
class ApiError(val code: Int, override val message: String) : RuntimeException(message)

/** An answer with an HTTP error status, e.g. 401 for a missing or expired login. */
class HttpError(val status: Int, override val message: String = "HTTP $status") : RuntimeException(message)
