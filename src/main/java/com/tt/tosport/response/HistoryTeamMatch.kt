package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * One tab of the head-to-head history (match, home, away) with its past matches.
 */
data class HistoryTeamMatch(
    @SerializedName("teamsData")
    val teamsData: TeamsData?
) {
    /**
     * Every part may be null; a tab whose list is null or empty has no past matches.
     */
    data class TeamsData(
        @SerializedName("homeFlag")
        val homeFlag: String?,
        @SerializedName("awayFlag")
        val awayFlag: String?,
        @SerializedName("list")
        val list: List<MessageStream.TeamMatch>?
    )
}
