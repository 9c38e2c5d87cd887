/*
 * Models a parsed result holding a token and lists of league, team and match entries.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class TravellerInfoResponse {
    /**
     * Used for all three lists in Result, so each entry has only a sportsType, bizId, bizType and
     * uid.
     */
    data class LeagueVo(
        @SerializedName("sportsType")
        val sportsType: Int?,
        @SerializedName("bizId")
        val bizId: String?,
        @SerializedName("bizType")
        val bizType: Int?,
        @SerializedName("uid")
        val uid: String?
    )

    data class Result(
        @SerializedName("token")
        val token: String?,
        @SerializedName("leagues")
        val leagues: List<LeagueVo>?,
        @SerializedName("teams")
        val teams: List<LeagueVo>?,
        @SerializedName("matches")
        val matches: List<LeagueVo>?
    )
}
