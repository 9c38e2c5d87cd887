/*
 * Gson target for a reply envelope whose data payload stays a raw JsonElement rather than a typed
 * object, while code and msg may be null.
 */
package com.tt.tosport.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class API {
    data class Result(
        @SerializedName("status") val status: Int,
        @SerializedName("code") val code: Int?,
        @SerializedName("msg") var msg: String?,
        @SerializedName("data") val data: JsonElement
    )
}
