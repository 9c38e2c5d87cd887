package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace for the hot league model. competitionId may be null, so following or looking up a
 * league by id needs a check first.
 */
class MenuHotLeagueResponse {
    /**
     * A hot league in the league manager; bookmark is flipped in place when it is followed.
     */
    data class Result(
        @SerializedName("competitionId")
        val competitionId: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("countryName")
        val countryName: String?,
        @SerializedName("categoryName")
        val categoryName: String?,
        @SerializedName("curSeasonId")
        val curSeasonId: String,
        @SerializedName("bookmark")
        var bookmark: Boolean
    )
}
