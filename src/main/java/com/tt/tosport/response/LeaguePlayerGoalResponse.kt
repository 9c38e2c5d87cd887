package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace only, so callers write LeaguePlayerGoalResponse.Result. The outer class holds no
 * fields, and Gson parses only the nested type.
 */
class LeaguePlayerGoalResponse {
    /**
     * A scorer in a league's top scorer list; season is set on the client.
     */
    data class Result(
        @SerializedName("playerId")
        val playerId: String,
        @SerializedName("playerName")
        val playerName: String,
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamName")
        val teamName: String,
        @SerializedName("goals")
        val goals: Int,
        @SerializedName("penalty")
        val penalty: Int,
        @SerializedName("jersey")
        val jersey: PlayerDetail.Jersey?,
        @SerializedName("season")
        var season: String
    )
}
