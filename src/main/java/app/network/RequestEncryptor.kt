package app.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.util.Base64
import java.util.TimeZone

/**
 * The request encoding of the app's protocol, also reached as `EncryptUtil` and
 * `RuntimeConstants.instance`. As with the support chat's `common` parameter, what travels is
 * Base64 of JSON text:
 * - [encryptJsonRequestT16ParamWith] / [encryptJsonRequestParamWith]: a request body, the request's
 *   JSON in Base64;
 * - [encryptJsonRequestT16Common]: the `common=` query value, the common parameters (appPac,
 *   deviceType, language, timeStamp, versionCode, devicenId, timezone, plus the fields of the given
 *   JSON object) as URL-encoded Base64 JSON.
 * [decryptJsonRequest] reads either back (a query value after the usual URL decoding).
 */
object RequestEncryptor {

    /**
     * Returns the object itself, so callers reaching it as RuntimeConstants.instance share this
     * one encoder.
     */
    val instance: RequestEncryptor get() = this

    fun commonParams(): JsonObject = JsonObject().apply {
        addProperty("appPac", "com.livesportai.tosport")
        addProperty("deviceType", "1")
        addProperty("language", AppConfig.defaultLanguage)
        // Taken on every call, so two encodings of the same param differ in timeStamp.
        addProperty("timeStamp", System.currentTimeMillis().toString())
        addProperty("versionCode", "2.0.7")
        addProperty("devicenId", AppConfig.deviceId)
        addProperty("timezone", TimeZone.getDefault().toZoneId().toString())
    }

    fun encryptJsonRequestT16ParamWith(param: String): String =
        Base64.getEncoder().encodeToString(param.toByteArray(Charsets.UTF_8))

    /**
     * Same encoding as the T16 variant; the two names are interchangeable.
     */
    fun encryptJsonRequestParamWith(param: String): String = encryptJsonRequestT16ParamWith(param)

    fun encryptJsonRequestT16Common(param: String): String {
        val common = commonParams()
        if (param.isNotBlank()) {
            // param must be a JSON object or parsing throws. Its fields are added after the
            // defaults, so a key such as "language" in param replaces the default value.
            JsonParser.parseString(param).asJsonObject.entrySet().forEach { (key, value) -> common.add(key, value) }
        }
        // URL-encoded because Base64 may hold '+', '/' and '='. For example, "{}" encodes to
        // "e30=", sent as "e30%3D".
        return URLEncoder.encode(encryptJsonRequestT16ParamWith(Gson().toJson(common)), "UTF-8")
    }

    /**
     * Expects already URL-decoded text; anything that is not Base64 throws
     * IllegalArgumentException.
     */
    fun decryptJsonRequest(encoded: String): String =
        String(Base64.getDecoder().decode(encoded.trim()), Charsets.UTF_8)
}
