/*
 * Gson shapes of one page of the player search. Result carries the paging numbers and a list of
 * PlayerVo, and any of these may be null. Each PlayerVo holds the ids needed to open the player,
 * his team and his season, plus an optional PlayerDetail.Jersey.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace. Unlike the team and league search shapes, bookmark here is a val, so it cannot
 * be flipped in place.
 */
class SearchPlayerResponse {
    /**
     * One page of player search results.
     */
    data class Result(
        @SerializedName("currentPage")
        val currentPage: Int?,
        @SerializedName("totalPage")
        val totalPage: Int?,
        @SerializedName("list")
        val list: ArrayList<PlayerVo>?
    )

    /**
     * A player found, with his team and current season.
     */
    data class PlayerVo(
        @SerializedName("playerId")
        val playerId: String,
        @SerializedName("playerName")
        val playerName: String,
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("seasonId")
        val seasonId: String,
        @SerializedName("jersey")
        val jersey: PlayerDetail.Jersey?,
        @SerializedName("bookmark")
        val bookmark: Boolean
    )
}
