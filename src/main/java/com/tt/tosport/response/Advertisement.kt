package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses Kotlin's null checks, so a key that is missing still leaves null in these non-null
 * fields.
 */
class Advertisement {
    /**
     * One ad slot from the ad config list; canClose arrives as text ("yes" allows closing).
     */
    data class Result(
        @SerializedName("positionId")
        val positionId: String,
        @SerializedName("canClose")
        val canClose: String,
        @SerializedName("adImg")
        val adImg: String,
        @SerializedName("linkUrl")
        val linkUrl: String,
        @SerializedName("coolDownTime")
        val coolDownTime: Int
    )
}
