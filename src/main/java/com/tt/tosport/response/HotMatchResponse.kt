package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only the first letter of position is checked, so "u1" and "up" both land in the upper block.
 * matchVOList may be null.
 */
class HotMatchResponse {
    /**
     * A hot league on the home screen with its matches; position starts with "u" for the upper
     * block or "d" for the lower one.
     */
    data class Result(
        @SerializedName("leagueId")
        val leagueId: String?,
        @SerializedName("leagueName")
        val leagueName: String,
        @SerializedName("leaguePersonLogo")
        val leaguePersonLogo: String?,
        @SerializedName("position")
        val position: String,
        @SerializedName("matchVOList")
        val matchVOList: ArrayList<MatchResponse.MatchVo>?
    )
}
