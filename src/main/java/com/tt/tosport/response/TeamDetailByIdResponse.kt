package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * The length of victoryDefeat is the number of recent matches shown, e.g. "WLD" is three. It may
 * be null. bookmark is the only field that changes after parsing.
 */
class TeamDetailByIdResponse {
    /**
     * A team's header and summary. victoryDefeat holds the recent results as letters, one per
     * match (e.g. "WLD"); bookmark is flipped in place when the user follows the team.
     */
    data class Result(
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamName")
        val teamName: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("competitionName")
        val competitionName: String?,
        @SerializedName("countryName")
        val countryName: String?,
        @SerializedName("foundationTime")
        val foundationTime: String?,
        @SerializedName("venueName")
        val venueName: String?,
        @SerializedName("coachName")
        val coachName: String?,
        @SerializedName("victoryDefeat")
        val victoryDefeat: String?,
        @SerializedName("bookmark")
        var bookmark: Boolean
    )
}
