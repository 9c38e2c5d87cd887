/*
 * Runs a match search with a synchronous OkHttp call and emits the response's data as a JSON
 * string. Headers depend on AppConfig.loggedIn and the body is parsed as API.Result. HTTP errors,
 * non-success codes and network failures are all thrown as Exception.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.network.AppConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tt.tosport.response.API
import com.tt.tosport.response.APINew
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import java.io.IOException
import java.net.UnknownHostException
import java.util.TimeZone

fun matchSearchFlow(timeRange: String, leagueList: String? = "") = flow {
    val url = "https://search.service.example/match/search?timeRange=${timeRange}&leagueId=${leagueList}"
    // Logged-in requests carry the bearer token. Visitor requests send the traveller token and an
    // extra timezone header.
    val request = when(AppConfig.loggedIn) {
        true -> {
            Request.Builder().url(url)
                .addHeader("Authorization", "Bearer ${AppConfig.token}")
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language", AppConfig.defaultLanguage)
                .url(url).build()
        }
        false -> {
            Request.Builder().url(url)
                .addHeader("timezone", TimeZone.getDefault().toZoneId().toString())
                .addHeader("zoneId", TimeZone.getDefault().toZoneId().toString())
                .addHeader("language", AppConfig.defaultLanguage)
                .addHeader("visitor", AppConfig.travellerToken)
                .url(url)
                .build()
        }
    }

    // UnknownHostException is an IOException, so its catch has to come first. The plain Exceptions
    // thrown inside the try are not IOExceptions, so they pass through both catches unchanged.
    val json = try {
        ApiClient.HTTP_CLIENT.newCall(request).execute().use {
            val r = when (it.isSuccessful) {
                true -> {
                    Gson().fromJson(it.body!!.string(), API.Result::class.java)
                }
                else -> {
                    when {
                        // For these HTTP codes the message is a JSON APINew.Result, serialized
                        // with nulls kept, holding the code and an expired-login text; for
                        // example, HTTP 401 gives code 401.
                        it.code == 401 || it.code == 501 || it.code == 700 || it.code == 701 -> {
                            val str = GsonBuilder().serializeNulls().create().toJson(
                                APINew.Result(
                                    it.code,
                                    "",
                                    "您的登录凭证已过期，请重新登录",
                                    "false"
                                )
                            )
                            throw Exception(str)
                        }

                        else -> {
                            // Any other HTTP failure throws the raw response body, or an empty
                            // message when there is no body.
                            throw Exception(it.body?.string() ?: "")
                        }
                    }
                }
            }

            r.let { result ->
                when (result.code) {
                    // Either 0 or 200 counts as success. For example, code 200 with data {x:1}
                    // emits the JSON text of that data, and use then closes the response.
                    0, 200 -> {
                        Gson().toJson(result.data)
                    }
                    else -> {
                        throw Exception(result.msg)
                    }
                }
            }
        }
    } catch (e: UnknownHostException) {
        // No Network
        throw Exception("No Network Available")
    } catch (e: IOException) {
        // Other Network Issues
        throw Exception("No Network Available", e)
    }

    json.run {
        emit(this)
    }
}
