/*
 * Sends blocking HTTP GET and POST calls through one shared OkHttpClient and unwraps the server's
 * API.Result envelope, usually returning its data field re-serialized as a JSON string. Each
 * method builds a request with a language header and time-zone headers, and most also add a bearer
 * token or a visitor token depending on AppConfig.isLoggedIn(). Every failure reaches the caller
 * as a thrown Exception. Its message is raw error text, the server message or a JSON-encoded
 * result. Requests and responses are written to NetworkLog, and when NetworkLog.enabled is set
 * they are also written to a file through Logger.
 */
package com.tt.tosport.util

import app.network.AppConfig
import app.network.DispatcherFactory
import app.network.GatewayInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.API
import com.tt.tosport.response.APINew
import java.io.File
import java.net.UnknownHostException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUtilKotlinGetInstance {
    private const val TAG = "API_TRIGGER"

    /**
     * Nullable media type for JSON request bodies, used for the encrypted POST payload.
     */
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * One client is shared by every method, so its dispatcher and connections are reused across
     * calls; each connect, read and write phase may take up to 60 seconds.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .dispatcher(DispatcherFactory.create(32, 12))
        .addInterceptor(GatewayInterceptor)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Unauthenticated GET that sends only language and timezone headers, with no Authorization or
     * visitor header, and succeeds only when the envelope code is exactly 200.
     */
    fun doSendGet(path: String): String {
        NetworkLog.e(TAG, "================= $path =================")
        NetworkLog.e(TAG, "REQUEST = $path")
        NetworkLog.e(TAG, "=========================================")

        val request: Request = Request.Builder()
            .addHeader("language", AppConfig.language)
            .addHeader("timezone", TimeZone.getDefault().toZoneId().toString())
            .url(path)
            .build()
        try {
            // execute() blocks the calling thread until the response arrives, so callers must run
            // this off the main thread; use closes the response on every path, including thrown
            // exceptions.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // These statuses are replaced by a fixed-message APINew.Result, serialized
                    // with serializeNulls, so callers can parse the exception message as JSON and
                    // read the code.
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        val gson = GsonBuilder().serializeNulls().create()
                        val code = response.code
                        throw Exception(
                            gson.toJson(
                                APINew.Result(
                                    code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    } else {
                        // Any other non-2xx status passes the raw response body through as the
                        // exception message.
                        throw Exception(response.body!!.string())
                    }
                }
                val gson = Gson()
                val result = gson.fromJson(response.body!!.string(), API.Result::class.java)
                NetworkLog.e(TAG, "================= $path =================")
                NetworkLog.e(TAG, "RESPONSE = ${Gson().toJson(result)}")
                NetworkLog.e(TAG, "=========================================")
                val code = result.code
                // On success the data field is re-serialized, e.g. a body of
                // {"code":200,"data":{"id":1}} returns {"id":1}; any other non-null code throws
                // the server message.
                code?.let {
                    if (it == 200) {
                        return Gson().toJson(result.data)
                    } else {
                        throw Exception(result.msg)
                    }
                }
                // Reached only when the envelope has no code at all.
                throw Exception(result.msg)
            }
        } catch (e: UnknownHostException) {
            throw Exception("No Network Available")
        }
    }

    /**
     * GET that carries identity headers and accepts envelope codes 0 and 200, unlike doSendGet.
     */
    fun doSendGetWithHeader(path: String): String {
        NetworkLog.e(TAG, "================= $path =================")
        NetworkLog.e(TAG, "REQUEST = $path")
        NetworkLog.e(TAG, "=========================================")
        val request: Request
        // Logged-in users send the bearer token; guests send the visitor token plus an extra
        // timezone header.
        if (AppConfig.isLoggedIn()) {
            request = Request.Builder()
                .url(path)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language",
                    AppConfig.language
                )
                .url(path)
                .build()
        } else {
            request = Request.Builder()
                .url(path)
                .addHeader("timezone", TimeZone.getDefault().toZoneId().toString())
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader(
                    "language",
                    AppConfig.language
                )
                .addHeader("visitor", AppConfig.travellerToken)
                .url(path)
                .build()
        }

        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        val gson = GsonBuilder().serializeNulls().create()
                        val code = response.code
                        throw Exception(
                            gson.toJson(
                                APINew.Result(
                                    code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    } else {
                        throw Exception(response.body!!.string())
                    }
                }
                val gson = Gson()
                val result = gson.fromJson(response.body!!.string(), API.Result::class.java)
                NetworkLog.e(TAG, "================= $path =================")
                NetworkLog.e(TAG, "RESPONSE = ${Gson().toJson(result)}")
                NetworkLog.e(TAG, "=========================================")
                val code = result.code
                // A null code matches neither value, so it throws with the server message.
                if (code == 0 || code == 200) {
                    return Gson().toJson(result.data)
                } else {
                    throw Exception(result.msg)
                }
            }
        } catch (e: UnknownHostException) {
            throw Exception("No Network Available")
        }
    }


    /**
     * param is plain JSON that EncryptUtil encrypts before sending. When returnErrorData is true,
     * application-level error envelopes are returned as JSON instead of thrown.
     */
    fun doSendPostT16WithHeader(path: String, param: String = "", returnErrorData: Boolean = false): String {
        val encryptedParam = EncryptUtil.encryptJsonRequestT16ParamWith(param)
        val request: Request
        if (AppConfig.isLoggedIn()) {
            request = Request.Builder()
                .url(path)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language", AppConfig.language)
                .post(encryptedParam.toRequestBody(JSON))
                .build()
        } else {
            request = Request.Builder()
                .url(path)
                .addHeader("timezone", TimeZone.getDefault().toZoneId().toString())
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language", AppConfig.language)
                .addHeader("visitor", AppConfig.travellerToken)
                .post(encryptedParam.toRequestBody(JSON))
                .build()
        }

        NetworkLog.e(TAG, "================= $path =================")
        NetworkLog.e(TAG, "REQUEST = $param")
        NetworkLog.e(TAG, "ENCRYPTED = $encryptedParam")
        NetworkLog.e(TAG, "=========================================")

        // File logging records the unencrypted parameters, not the encrypted body.
        if (NetworkLog.enabled) {
            Logger.logToFile("API","REQUEST = "+path)
            Logger.logToFile("API","REQUEST = "+param)
        }

        try {
            client.newCall(request).execute().use { response ->
                val responseBody = if (!response.isSuccessful) {
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        val gson = GsonBuilder().serializeNulls().create()
                        throw Exception(
                            gson.toJson(
                                APINew.Result(
                                    response.code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    } else {
                        throw Exception(response.body?.string() ?: "")
                    }
                } else {
                    response.body?.string() ?: ""
                }

                if (NetworkLog.enabled) {
                    Logger.logToFile("API","RESPONSE = "+path)
                    Logger.logToFile("API","RESPONSE = "+responseBody)
                }

                val result = Gson().fromJson(responseBody, API.Result::class.java)

                NetworkLog.e(TAG, "================= $path =================")
                NetworkLog.e(TAG, "RESPONSE = $responseBody")
                NetworkLog.e(TAG, "=========================================")

                // A null parse result is treated as code 0.
                return when (result?.code ?: 0) {
                    0, 200 -> Gson().toJson(result.data)
                    // This code forces a logout through the application's global view model, when
                    // the context is a SportChitzApplication, then throws with the message "null".
                    501 -> {
                        (SportChitzApplication.appContext as? SportChitzApplication)?.globalBetViewModel?.notifyForcedLogout()
                        throw Exception(Gson().toJson(null))
                    }
                    // The whole envelope is thrown as JSON so the caller can read its code and
                    // data.
                    10007 -> throw Exception(Gson().toJson(result))
                    20005 -> throw Exception(Gson().toJson(result))
                    else -> {
                        // Codes 3000, 3001, 3004 and 3005 map to localized string resources. Other
                        // codes keep the server msg, or fall back to the no-internet string when
                        // msg is null.
                        val msg = when(result?.code){
                            3000 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_is_closed)
                            3001 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_not_exist)
                            3004 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_same_match)
                            3005 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_same_cannot)
                            else -> result?.msg ?: SportChitzApplication.appContext.getString(R.string.error_no_internet)
                        }

                        // The envelope is mutated so the JSON returned below carries the replaced
                        // message.
                        result.msg = msg;

                        // e.g. code 3000 with returnErrorData=true returns the full envelope whose
                        // msg is the localized closed-match string; with false it throws that
                        // string.
                        if (!returnErrorData) {
                            throw Exception(msg)
                        } else {
                            Gson().toJson(result)
                        }
                    }
                }
            }
        } catch (e: UnknownHostException) {
            throw Exception("No Network Available")
        }
    }

    /**
     * Uploads one file as multipart form data and reads success from the envelope's status field,
     * not code.
     */
    fun doSendPostT16WithHeaderFormData(path: String, param: Map<String, Any>): String {
        // param must hold a File under "file"; a missing entry or any other type throws before the
        // request is built.
        val file = param["file"] as File
        // The part is always named from the current millisecond time plus ".png" and typed
        // image/png, whatever the real file is.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file", String.format("%s.png", System.currentTimeMillis().toString()),
                file.asRequestBody("image/png".toMediaType())
            )
            .build()
        lateinit var request: Request
        // Guests send no visitor token on uploads, only language and zoneId.
        request = if (AppConfig.isLoggedIn()) {
            Request.Builder()
                .url(path)
                .addHeader("language", AppConfig.language)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .post(body)
                .build()
        } else {
            Request.Builder()
                .url(path)
                .addHeader("language", AppConfig.language)
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .post(body)
                .build()
        }
        NetworkLog.e(TAG, "================= $path =================")
        NetworkLog.e(TAG, "REQUEST = $param")
        NetworkLog.e(TAG, "=========================================")

        if (NetworkLog.enabled) {
            Logger.logToFile("API","REQUEST = "+path)
            Logger.logToFile("API","REQUEST = "+param)
        }

        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        val gson = GsonBuilder().serializeNulls().create()
                        val code = response.code
                        throw Exception(
                            gson.toJson(
                                APINew.Result(
                                    code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    } else {
                        throw Exception(response.body!!.string())
                    }
                }
                val gson = Gson()
                val result = gson.fromJson(response.body!!.string(), API.Result::class.java)
                NetworkLog.e(TAG, "================= $path =================")
                NetworkLog.e(TAG, "RESPONSE = ${Gson().toJson(result)}")
                NetworkLog.e(TAG, "=========================================")

                if (NetworkLog.enabled) {
                    Logger.logToFile("API","RESPONSE = "+path)
                    Logger.logToFile("API","RESPONSE = "+Gson().toJson(result))
                }
                // Status 0 returns data.toString() instead of Gson JSON, so the text form depends
                // on the runtime type Gson gave data.
                when (val code = result.status) {
                    0 -> return result.data.toString()
                    // The whole envelope is thrown as JSON so the caller can inspect it.
                    20005 -> {
                        throw Exception(Gson().toJson(result))
                    }
                    else -> throw Exception(result.msg)
                }
            }
        } catch (e: UnknownHostException) {
            throw Exception("No Network Available")
        }
    }
}
