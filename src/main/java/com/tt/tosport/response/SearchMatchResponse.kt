package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Result.list holds MatchResponse.MatchVo, not the MatchVo declared below; the two are separate
 * types. That MatchVo maps both leagueId and the key spelled leaugeId. Each is nullable and filled
 * only from its own key. transitionTime is the only var.
 */
class SearchMatchResponse {
    /**
     * One page of match search results; the matches have the shape of the match lists.
     */
    data class Result(
        @SerializedName("currentPage")
        val currentPage: Int?,
        @SerializedName("totalPage")
        val totalPage: Int?,
        @SerializedName("list")
        val list: ArrayList<MatchResponse.MatchVo>?
    )

    /**
     * A match row of the search result list: matchDate is the day as yyyy-MM-dd, matchTime and
     * transitionTime epoch seconds (transitionTime is filled from matchTime when missing).
     */
    data class MatchVo(
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("matchTime")
        val matchTime: String,
        @SerializedName("matchDate")
        val matchDate: String,
        @SerializedName("matchTimeFormatted")
        val matchTimeFormatted: String,
        @SerializedName("transitionTime")
        var transitionTime: String?,
        @SerializedName("statusId")
        val statusId: Int,
        @SerializedName("resultType")
        val resultType: String?,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("leagueId")
        val leagueId: String?,
        @SerializedName("leaugeId")
        val leaugeId: String?,
        @SerializedName("leagueName")
        val leagueName: String,
        @SerializedName("homeName")
        val homeName: String,
        @SerializedName("awayName")
        val awayName: String,
        @SerializedName("homeLogo")
        val homeLogo: String,
        @SerializedName("awayLogo")
        val awayLogo: String,
        @SerializedName("homeScore")
        val homeScore: Int,
        @SerializedName("awayScore")
        val awayScore: Int
    )
}
