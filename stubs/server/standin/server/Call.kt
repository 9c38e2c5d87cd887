package standin.server

import app.network.RequestEncryptor
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import kotlin.math.max

/**
 * One request to the stand-in gateway (see [GatewayServer]): its path, parameters and caller.
 * Parameters are the query string, a form body and the fields of the JSON body, decoded once; a full
 * event id `sr:sport_event:N` among them is match N.
 */
class Call(val gateway: GatewayServer, val request: RecordedRequest) {
    val method: String = request.method ?: "GET"
    val path: String = Routes.normalize(request.path ?: "/")
    val state: GatewayState get() = gateway.state
    val data: GatewayData get() = gateway.data

    /** The body as the app sent it. */
    val rawBody: String by lazy { request.body.clone().readUtf8() }

    /** The JSON text inside the body (the app encodes request bodies). */
    val body: String by lazy { RequestCodec.decodeBody(rawBody) }

    /** Query, form and JSON-body parameters in one object (the body wins on a clash). */
    val params: JsonObject by lazy {
        val all = JsonObject()
        val url = request.requestUrl
        url?.queryParameterNames?.forEach { name -> url.queryParameter(name)?.let { all.addProperty(name, it) } }
        val contentType = header("Content-Type").orEmpty()
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            rawBody.split('&').filter { '=' in it }.forEach {
                all.addProperty(decode(it.substringBefore('=')), decode(it.substringAfter('=')))
            }
        } else if (!contentType.startsWith("multipart/")) {
            val json = runCatching { JsonParser.parseString(body) }.getOrNull()
            if (json is JsonObject) json.entrySet().forEach { (k, v) -> all.add(k, v) }
        }
        matchIds(all) as JsonObject
    }

    /** A full event id `sr:sport_event:N` (a deep link's match id) anywhere in the parameters, as the backend takes it: match N. */
    private fun matchIds(value: JsonElement): JsonElement = when {
        value is JsonObject -> value.apply { entrySet().forEach { it.setValue(matchIds(it.value)) } }
        value is JsonArray -> value.apply { for (i in 0 until size()) set(i, matchIds(get(i))) }
        value is JsonPrimitive && value.isString -> EVENT_ID.matchEntire(value.asString)?.let { JsonPrimitive(it.groupValues[1]) } ?: value
        else -> value
    }

    /** The app's `common` parameters (version, device, language, time zone) of the query, when sent. */
    val common: JsonObject by lazy { RequestCodec.decodeCommon(request.requestUrl?.queryParameter("common")) }

    fun header(name: String): String? = request.getHeader(name)

    /** A parameter as text (numbers and booleans as written), or null when absent or null. */
    fun string(name: String): String? = params.get(name)?.takeIf { !it.isJsonNull }?.let {
        if (it is JsonPrimitive) it.asString else it.toString()
    }

    fun int(name: String, default: Int): Int = string(name)?.toIntOrNull() ?: default

    fun bool(name: String, default: Boolean): Boolean = string(name)?.toBooleanStrictOrNull() ?: default

    fun array(name: String): JsonArray? = params.get(name)?.takeIf { it.isJsonArray }?.asJsonArray

    /** A parameter the endpoint can't do without; its absence answers code 500 with a message. */
    fun require(name: String): String =
        string(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(500, "$name is required")

    /** The login token of `Authorization: Bearer <token>`. */
    val bearer: String? get() = header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    /** The logged-in user, or null for guests and unknown or expired tokens. */
    val user: User? by lazy { bearer?.let { state.users.byToken(it) } }

    /** The guest of the `visitor` header, when no user is logged in. */
    val traveller: Traveller? by lazy { header("visitor")?.let { state.travellers.byToken(it) } }

    /** The logged-in user; a missing or expired login answers HTTP 401 (the app then asks to log in again). */
    fun requireUser(): User = user ?: throw HttpError(401, "Login expired")

    /** Whose data this is: `user:<id>` or `traveller:<token>`, or null for an unknown caller. */
    val owner: String? get() = user?.let { Owners.user(it) } ?: traveller?.let { Owners.traveller(it) }

    fun requireOwner(): String = owner ?: throw HttpError(401, "Unknown caller")

    /**
     * One page of [items] in the backend's page shape `{records, total, size, current, pages}`, from the
     * parameters `current` (or `page`, `pageNum`; from 1) and `size` (or `pageSize`; default 10).
     */
    fun page(items: List<Any?>): JsonObject {
        val size = max(1, int("size", int("pageSize", 10)))
        val current = max(1, int("current", int("page", int("pageNum", 1))))
        val records = JsonArray()
        items.drop((current - 1) * size).take(size).forEach { records.add(GatewayServer.gson.toJsonTree(it)) }
        return JsonObject().apply {
            add("records", records)
            addProperty("total", items.size)
            addProperty("size", size)
            addProperty("current", current)
            addProperty("pages", (items.size + size - 1) / size)
        }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private companion object {
        val EVENT_ID = Regex("sr:sport_event:(\\d+)")
    }
}

/**
 * The one place where the server reads the app's request encoding, with the app's own decoder
 * (`RequestEncryptor.decryptJsonRequest`): an encoded body holds the request's JSON, an SSE or WebSocket
 * `common=` query value the common parameters (version, device, language, time zone). A plain JSON body
 * (the app's raw OkHttp requests) is taken as it is.
 */
object RequestCodec {
    /** The request's own JSON text. */
    fun decodeBody(raw: String): String {
        val text = raw.trim()
        if (text.isEmpty() || parses(text)) return text
        return runCatching { RequestEncryptor.decryptJsonRequest(text) }.getOrNull()?.takeIf { parses(it) } ?: text
    }

    /** The common parameters of a `common=` query value (already URL-decoded), or none. */
    fun decodeCommon(query: String?): JsonObject = query?.let {
        runCatching { JsonParser.parseString(RequestEncryptor.decryptJsonRequest(it)).asJsonObject }.getOrNull()
    } ?: JsonObject()

    private fun parses(text: String) =
        (text.startsWith("{") || text.startsWith("[")) && runCatching { JsonParser.parseString(text) }.isSuccess
}
