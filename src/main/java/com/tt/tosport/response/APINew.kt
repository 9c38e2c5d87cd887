/*
 * Gson target for an envelope whose JSON "code" field fills status; data is typed Any, leaving its
 * shape open.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class APINew {
    data class Result(
        @SerializedName("code") val status: Int,
        @SerializedName("data") val data: Any,
        @SerializedName("msg") val msg: String? = "",
        @SerializedName("ok") val ok: String
    )
}
