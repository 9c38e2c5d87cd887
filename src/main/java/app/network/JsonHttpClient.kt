package app.network

import app.util2.JsonRequestHelper
import com.google.gson.Gson

/** The signed JSON POST under the name the detail fetchers call it ([JsonRequestHelper.encodeSigned]). */
object JsonHttpClient {
    /**
     * All arguments pass through unchanged, and the result is whatever encodeSigned returns.
     */
    fun httpPostJson(gson: Gson, map: Map<*, *>?, expression: String, url: String, requestCode: Int): String =
        JsonRequestHelper.encodeSigned(gson, map, expression, url, requestCode)
}
