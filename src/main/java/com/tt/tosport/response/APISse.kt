/*
 * Reply envelope whose data field is a list of MatchResponse.MatchVo entries, which defaults to an
 * empty list when the object is built in Kotlin without it.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class APISse {
    data class Result(
        @SerializedName("status") val status: Int?,
        @SerializedName("code") val code: Int?,
        @SerializedName("msg") val msg: String?,
        @SerializedName("data") val data: ArrayList<MatchResponse.MatchVo> = ArrayList()
    )
}
