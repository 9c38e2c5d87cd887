/*
 * Sends blocking HTTP requests through one shared OkHttp client and turns each reply into a string
 * or an Exception. get, post2 and uploadFile each build headers from AppConfig's login state and
 * run the call on the calling thread. Each then checks the HTTP status, parses the body into the
 * API.Result envelope, and either returns part of it or throws. Several failures throw an
 * Exception whose message is itself JSON, so callers can parse it back. The overloads at the end
 * only reshape arguments for post2 or get.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.API
import com.tt.tosport.response.APINew
import app.debugtools.LoggingInterceptor
import app.debugtools.RequestLogCache
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object ApiClient {
    @JvmField
    val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    /** The same JSON type, never null, under the names other callers use. */
    @JvmField
    val MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    @JvmField
    val DEFAULT_MEDIA_TYPE: MediaType = MEDIA_TYPE
    val mediaType: MediaType get() = MEDIA_TYPE
    val jsonMediaType: MediaType get() = MEDIA_TYPE

    /**
     * Built once, when the object is first used, and shared by every call here, so the 60-second
     * connect, read and write limits apply to all of them.
     */
    val HTTP_CLIENT: OkHttpClient = OkHttpClient.Builder()
        .dispatcher(DispatcherFactory.create(32, 12))
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .also { builder ->
            if (RequestLogCache.isEnabled) {
                // RequestLogCache.isEnabled is read only while the client is built, so turning it
                // on later adds no logging. Because it is added before GatewayInterceptor, it sees
                // each request before that interceptor runs and each response after it.
                builder.addInterceptor(LoggingInterceptor())
            }
        }
        .addInterceptor(GatewayInterceptor)
        .build()

    val okHttpClient: OkHttpClient get() = HTTP_CLIENT

    /**
     * GET 请求 → String
     */
    fun get(path: String): String {
        // Sends only language and timezone, with no Authorization or visitor header, even when
        // logged in.
        val builder = Request.Builder()
            .addHeader("language", AppConfig.defaultLanguage)
            .addHeader("timezone", TimeZone.getDefault().toZoneId().toString())
            .url(path)
        val request = builder.build()
        try {
            val response = HTTP_CLIENT.newCall(request).execute()
            response.use {
                if (!response.isSuccessful) {
                    // These four statuses count as an expired login. The message becomes a JSON
                    // APINew.Result holding that code and a fixed expired-login text, and
                    // serializeNulls keeps any null fields as keys.
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        throw Exception(
                            GsonBuilder().serializeNulls().create().toJson(
                                APINew.Result(
                                    response.code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    }
                    // Any other failed status throws the raw body text, or an empty message when
                    // there is no body.
                    throw Exception(response.body?.string().orEmpty())
                }
                val result: API.Result = Gson().fromJson(response.body!!.string(), API.Result::class.java)
                // Only code 200 succeeds here; a missing code, or any other value including 0,
                // throws the server's msg.
                if (result.code == null || result.code != 200) {
                    throw Exception(result.msg)
                }
                // Returns just data, written back as JSON: for a body
                // {"code":200,"data":{"name":"a"}} the result is {"name":"a"}.
                return Gson().toJson(result.data)
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so it has to be caught first. Exceptions
            // thrown inside the block are plain Exception and pass both catches unchanged.
            throw Exception("No Network Available")
        } catch (e: IOException) {
            throw Exception("No Network Available", e)
        }
    }

    /**
     * POST 请求 → String（处理业务错误码）
     */
    fun post2(
        path: String,
        ignoreParam: Boolean = false,
        param: String = "",
        disableEncrypt: Boolean = true
    ): String {
        // The param string goes through RequestEncryptor on every call; disableEncrypt only
        // decides below whether the body gets wrapped.
        val encryptedParams = RequestEncryptor.instance.encryptJsonRequestT16ParamWith(param)
        val body: RequestBody = encryptedParams.toRequestBody(JSON_MEDIA_TYPE)
        // With the default disableEncrypt = true the plain body is sent; false wraps it in
        // OneShotRequestBody so OkHttp will not write it twice.
        val finalBody = if (disableEncrypt) body else OneShotRequestBody(body)
        // Logged-in calls carry the bearer token, zoneId and language. Visitors get timezone and
        // zoneId with the same zone, plus language and a visitor header from
        // AppConfig.travellerToken.
        val request = if (AppConfig.loggedIn) {
            Request.Builder()
                .url(path)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language", AppConfig.defaultLanguage)
                .post(finalBody)
                .build()
        } else {
            Request.Builder()
                .url(path)
                .addHeader("timezone", TimeZone.getDefault().toZoneId().toString())
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language", AppConfig.defaultLanguage)
                .addHeader("visitor", AppConfig.travellerToken)
                .post(finalBody)
                .build()
        }

        try {
            val response = HTTP_CLIENT.newCall(request).execute()
            response.use {
                if (!response.isSuccessful) {
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        throw Exception(
                            GsonBuilder().serializeNulls().create().toJson(
                                APINew.Result(
                                    response.code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    }
                    throw Exception(response.body?.string().orEmpty())
                }
                val rawResponse = response.body?.string().orEmpty()
                val result: API.Result = Gson().fromJson(rawResponse, API.Result::class.java)
                // A null code counts as 0; both 0 and 200 succeed and return data as JSON.
                return when (result?.code ?: 0) {
                    0, 200 -> Gson().toJson(result.data)
                    // A 501 inside a 2xx reply triggers notifyForcedLogout on the application's
                    // globalBetViewModel. The as? cast skips this when appContext is not a
                    // SportChitzApplication, and the call throws either way.
                    501 -> {
                        (SportChitzApplication.appContext as? SportChitzApplication)
                            ?.globalBetViewModel
                            ?.notifyForcedLogout()
                        // Gson writes null as the text null, so that is the whole Exception
                        // message.
                        throw Exception(Gson().toJson(null))
                    }
                    // 10007 and 20005 throw the whole result as JSON, so the caller can read its
                    // code, msg and data.
                    10007 -> throw Exception(Gson().toJson(result))
                    20005 -> throw Exception(Gson().toJson(result))
                    else -> {
                        // Codes 3000, 3001, 3004 and 3005 replace msg with a local string; other
                        // codes keep msg, or use error_no_internet when msg is null. For example,
                        // code 3001 with msg "x" ends with the str_bet_match_not_exist text.
                        result.msg = when (result.code) {
                            3000 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_is_closed)
                            3001 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_not_exist)
                            3004 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_same_match)
                            3005 -> SportChitzApplication.appContext.getString(R.string.str_bet_match_same_cannot)
                            else -> result.msg ?: SportChitzApplication.appContext.getString(R.string.error_no_internet)
                        }
                        // With ignoreParam true the error is returned, not thrown, as the full
                        // result JSON with the rewritten msg, so a caller must check its code.
                        if (ignoreParam) {
                            Gson().toJson(result)
                        } else {
                            throw Exception(result.msg)
                        }
                    }
                }
            }
        } catch (e: UnknownHostException) {
            throw Exception("No Network Available")
        } catch (e: IOException) {
            throw Exception("No Network Available", e)
        }
    }

    /**
     * 上传文件 → String
     */
    fun uploadFile(url: String, params: MutableMap<String, Any>): String {
        // params must hold a File under "file"; a missing or other value makes this cast throw
        // before any request is built.
        val file = params["file"] as File
        // The file name is the current time in milliseconds plus .png (clock 1234 gives 1234.png),
        // and the type is image/png whatever the file holds.
        val myRequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                String.format("%s.png", System.currentTimeMillis().toString()),
                file.asRequestBody("image/png".toMediaType())
            )
            .build()

        val request = if (AppConfig.loggedIn) {
            Request.Builder()
                .url(url)
                .addHeader("language", AppConfig.defaultLanguage)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .post(myRequestBody)
                .build()
        } else {
            // Visitors send only language and zoneId here, with no visitor or timezone header.
            Request.Builder()
                .url(url)
                .addHeader("language", AppConfig.defaultLanguage)
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .post(myRequestBody)
                .build()
        }

        try {
            val response = HTTP_CLIENT.newCall(request).execute()
            response.use {
                if (!response.isSuccessful) {
                    if (response.code == 401 || response.code == 501 || response.code == 700 || response.code == 701) {
                        throw Exception(
                            GsonBuilder().serializeNulls().create().toJson(
                                APINew.Result(
                                    response.code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                        )
                    }
                    throw Exception(response.body?.string().orEmpty())
                }
                val result: API.Result = Gson().fromJson(response.body!!.string(), API.Result::class.java)
                // Success is judged by status, not code, and 0 is the only success value; 20005
                // throws the full result as JSON, any other status throws msg.
                return when (result.status) {
                    // data is returned with toString, so it is not rewritten as JSON the way get
                    // and post2 return it.
                    0 -> result.data.toString()
                    20005 -> throw Exception(Gson().toJson(result))
                    else -> throw Exception(result.msg)
                }
            }
        } catch (e: UnknownHostException) {
            throw Exception("No Network Available")
        } catch (e: IOException) {
            throw Exception("No Network Available", e)
        }
    }

    /*
     * The other names and forms callers use for requests; each hands on to post2 or get. The Int
     * that some of them pass first is the default-argument mask of a (path, param, ignoreParam,
     * disableEncrypt) call: 12 and 14 leave ignoreParam at its default, 8 passes it (true).
     */
    private fun masked(requestCode: Int, url: String, body: String?): String =
        post2(url, ignoreParam = (requestCode and 4) == 0, param = body ?: "")

    @JvmStatic
    @JvmOverloads
    fun post(await: Int, url: String, map: String?, jsonType: MediaType? = JSON_MEDIA_TYPE): String =
        masked(await, url, map)

    /**
     * Overloads without a code call post2 with ignoreParam false, so business errors always throw.
     */
    fun post(url: String, json: String): String = post2(url, param = json)

    @JvmStatic
    fun request(requestCode: Int, url: String, body: String?): String = masked(requestCode, url, body)

    fun request(url: String, body: String = ""): String = post2(url, param = body)

    fun postJson(requestCode: Int, url: String, body: String): String = masked(requestCode, url, body)

    fun postJson(url: String, body: String): String = post2(url, param = body)

    fun getRequest(url: String, params: String): String = post2(url, param = params)

    fun send(requestCode: Int, url: String, body: String): String = masked(requestCode, url, body)

    @JvmStatic
    fun sendRequest(method: Int, url: String, body: String): String = masked(method, url, body)

    fun sseRequest(url: String, body: String): String = post2(url, param = body)

    @JvmStatic
    fun get(requestCode: Int, url: String, param: String?): String = get(url)
}
