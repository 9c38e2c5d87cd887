package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * rating is a primitive Double, so a missing key reads as 0.0, not null.
 */
class LeagueBestLineUpResponse {
    /**
     * A player of a league's best line-up with his average rating.
     */
    data class PlayerVo(
        @SerializedName("name")
        val name: String,
        @SerializedName("playLogo")
        val playLogo: String,
        @SerializedName("rating")
        val rating: Double
    )

    /**
     * A league's best line-up; only its arrival is observed.
     */
    class Result
}
