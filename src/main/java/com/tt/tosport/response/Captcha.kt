package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Both strings must be Base64-decoded before they are drawn; x and y are whole numbers.
 */
class Captcha {
    /**
     * A slide puzzle: both images are Base64 encoded; x and y place the cut-out piece.
     */
    data class Result(
        @SerializedName("uniqueKey")
        val uniqueKey: String,
        @SerializedName("shadeImage")
        val shadeImage: String,
        @SerializedName("cutoutImage")
        val cutoutImage: String,
        @SerializedName("x")
        val x: Int,
        @SerializedName("y")
        val y: Int
    )
}
