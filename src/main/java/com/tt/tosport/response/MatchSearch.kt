package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace for the match search answer. GameModel defaults survive Gson parsing through the
 * no-argument constructor, so a missing matchId reads 0. isExpand's setter is renamed setIsExpand,
 * avoiding a clash with expand's setExpand.
 */
class MatchSearch {
    /**
     * The AI chat's match search answer: an optional text and the games found.
     */
    data class Result(
        @SerializedName("content")
        val content: String?,
        @SerializedName("gameModelArray")
        val gameModelArray: ArrayList<GameModel>?
    )

    /**
     * A scheduled game (zd home, kd away); matchId 0 means it is not known to the app. expand
     * and isExpand mark the toggle row of the two list adapters, so every field has a default.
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
        @SerializedName("bookmark")
        var bookmark: Boolean = false,
        @SerializedName("expand")
        var expand: Boolean = false,
        @set:JvmName("setIsExpand")
        @SerializedName("isExpand")
        var isExpand: Boolean = false
    )
}
