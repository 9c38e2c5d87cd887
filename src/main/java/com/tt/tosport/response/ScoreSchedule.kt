package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * All of Result's fields may be null, so a missing key arrives as null, not an empty list. In
 * MatchGroupInfos only time is nullable.
 */
class ScoreSchedule {
    /**
     * A day of a league's fixtures; type 0 is a day with matches, any other type a "no match"
     * row. time is the day in epoch seconds.
     */
    data class MatchGroupInfos(
        @SerializedName("type")
        val type: Int,
        @SerializedName("matchTime")
        val matchTime: String,
        @SerializedName("time")
        val time: String?,
        @SerializedName("matchInfos")
        val matchInfos: List<MatchResponse.MatchVo>
    )

    /**
     * A league's fixtures and results for one round: the season's rounds, the round shown and its
     * matches by day.
     */
    data class Result(
        @SerializedName("roundList")
        val roundList: List<String>?,
        @SerializedName("currentRound")
        val currentRound: String?,
        @SerializedName("matchGroupInfos")
        val matchGroupInfos: List<MatchGroupInfos>?
    )
}
