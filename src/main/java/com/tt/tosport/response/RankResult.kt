package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * isExpand's setter is renamed setIsExpand because Kotlin would otherwise name it setExpand, the
 * same as expand's setter.
 */
class RankResult {
    /**
     * A team in the AI chat's table: g is its name, jifen its points, flag its badge. expand and
     * isExpand mark the toggle row of the two list adapters, so every field has a default.
     */
    data class Result(
        @SerializedName("g")
        val g: String = "",
        @SerializedName("jifen")
        val jifen: String = "",
        @SerializedName("flag")
        val flag: String = "",
        @SerializedName("expand")
        var expand: Boolean = false,
        @set:JvmName("setIsExpand")
        @SerializedName("isExpand")
        var isExpand: Boolean = false
    )
}
