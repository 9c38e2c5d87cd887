/*
 * Models parsed league and team lists, each split into a recommended list and a local list.
 * LeagueInfo and TeamInfo share the TravellerCollect marker type so both can be handled as one
 * kind, and their bookmark flag is a var so it can be changed after parsing.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class TravellerCollectResponse {
    /**
     * Declares no members and only groups LeagueInfo and TeamInfo.
     */
    interface TravellerCollect
    data class LeagueInfo(
        @SerializedName("competitionId")
        val competitionId: String?,
        @SerializedName("competitionName")
        val competitionName: String?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("bookmark")
        var bookmark: Boolean = false
    ) : TravellerCollect

    data class TeamInfo(
        @SerializedName("teamId")
        val teamId: String?,
        @SerializedName("teamName")
        val teamName: String?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("bookmark")
        var bookmark: Boolean = false
    ) : TravellerCollect

    data class LeagueResult(
        @SerializedName("recommendList")
        val recommendList: List<LeagueInfo>?,
        @SerializedName("localList")
        val localList: List<LeagueInfo>?
    )

    data class TeamResult(
        @SerializedName("recommendList")
        val recommendList: List<TeamInfo>?,
        @SerializedName("localList")
        val localList: List<TeamInfo>?
    )
}
