package app.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import java.util.Base64
import java.util.TimeZone

/**
 * The request encoding of the app's protocol, also reached as `EncryptUtil` and
 * `RuntimeConstants.instance`. As with the support chat's `common` parameter, what travels is
 * Base64 JSON: the object `{"common": {appPac, deviceType, language, timeStamp, versionCode,
 * devicenId, timezone}, "data": "<the request's JSON text>"}`.
 * - [encryptJsonRequestT16ParamWith] / [encryptJsonRequestParamWith]: that Base64 text, sent as
 *   a request body;
 * - [encryptJsonRequestT16Common]: the same, URL-encoded, for a `common=` query parameter.
 * [decode] reads either back (a query value after the usual URL decoding).
 */
object RequestEncryptor {

    val instance: RequestEncryptor get() = this

    private val gson = Gson()

    /** What a request carries besides its own parameters. */
    class Decoded(val common: Map<String, String>, val data: String)

    fun commonParams(): Map<String, String> = linkedMapOf(
        "appPac" to "com.livesportai.tosport",
        "deviceType" to "1",
        "language" to AppConfig.defaultLanguage,
        "timeStamp" to System.currentTimeMillis().toString(),
        "versionCode" to "2.0.7",
        "devicenId" to AppConfig.deviceId,
        "timezone" to TimeZone.getDefault().toZoneId().toString()
    )

    fun encryptJsonRequestT16ParamWith(param: String): String {
        val json = gson.toJson(linkedMapOf("common" to commonParams(), "data" to param))
        return Base64.getEncoder().encodeToString(json.toByteArray(Charsets.UTF_8))
    }

    fun encryptJsonRequestParamWith(param: String): String = encryptJsonRequestT16ParamWith(param)

    fun encryptJsonRequestT16Common(param: String): String =
        URLEncoder.encode(encryptJsonRequestT16ParamWith(param), "UTF-8")

    fun decode(encoded: String): Decoded {
        val json = String(Base64.getDecoder().decode(encoded.trim()), Charsets.UTF_8)
        val envelope: Map<String, Any?> = gson.fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
        @Suppress("UNCHECKED_CAST")
        val common = (envelope["common"] as? Map<String, Any?>).orEmpty().mapValues { it.value.toString() }
        return Decoded(common, envelope["data"] as? String ?: "")
    }
}
