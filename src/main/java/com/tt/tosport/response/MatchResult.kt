package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace for the finished-games answer. Every GameModel parameter has a default, so Gson uses
 * the no-argument constructor and absent keys keep 0, "" or false. A Kotlin property named
 * isExpand would get the JVM setter setExpand, clashing with expand's setter. So isExpand's setter
 * is renamed setIsExpand.
 */
class MatchResult {
    /**
     * The AI chat's finished matches answer: an optional text and the games.
     */
    data class Result(
        @SerializedName("content")
        val content: String?,
        @SerializedName("gameModelArray")
        val gameModelArray: ArrayList<GameModel>?
    )

    /**
     * A finished game (zd home, kd away). expand and isExpand mark the toggle row of the two
     * list adapters, so every field has a default.
     */
    data class GameModel(
        @SerializedName("matchId")
        val matchId: Int = 0,
        @SerializedName("startDate")
        val startDate: String = "",
        @SerializedName("zdName")
        val zdName: String = "",
        @SerializedName("kdName")
        val kdName: String = "",
        @SerializedName("zdImgName")
        val zdImgName: String = "",
        @SerializedName("kdImgName")
        val kdImgName: String = "",
        @SerializedName("zdScore")
        val zdScore: Int = 0,
        @SerializedName("kdScore")
        val kdScore: Int = 0,
        @SerializedName("expand")
        var expand: Boolean = false,
        @set:JvmName("setIsExpand")
        @SerializedName("isExpand")
        var isExpand: Boolean = false
    )
}
