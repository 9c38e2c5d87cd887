package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * bookmark is the only var. It is toggled on this object, so every holder of the same instance
 * sees it. The id and names may be null.
 */
class QueryLeagueByCountryResponse {
    /**
     * A league of a country in the league manager; bookmark is flipped in place when it is
     * followed.
     */
    data class Result(
        @SerializedName("competitionId")
        val competitionId: String?,
        @SerializedName("competitionName")
        val competitionName: String?,
        @SerializedName("competitionLogo")
        val competitionLogo: String,
        @SerializedName("countryName")
        val countryName: String?,
        @SerializedName("categoryName")
        val categoryName: String?,
        @SerializedName("currSeasonId")
        val currSeasonId: String,
        @SerializedName("bookmark")
        var bookmark: Boolean
    )
}
