/*
 * Maps the favorites list JSON through Gson into competitions, teams, match days and a match
 * count, with every top-level field nullable and null by default. Match days nest leagues whose
 * matches stay untyped, so callers must convert them. Competition and Team rename the JSON keys to
 * short properties and expose getter-style accessors over them.
 */
package com.tt.tosport.ui.home.favorite

import com.google.gson.annotations.SerializedName

data class HomeFavoriteListResponse(
    @SerializedName("competitionList") val competitionList: List<Competition>? = null,
    @SerializedName("matchCount") val matchCount: Int? = null,
    @SerializedName("matchList") val matchList: List<MatchDay>? = null,
    @SerializedName("teamList") val teamList: List<Team>? = null
) {
    data class MatchDay(
        @SerializedName("leagues") val leagues: List<MatchLeague>? = null
    )

    /**
     * Matches are typed as Any, so Gson yields plain maps, lists or primitives rather than match
     * objects.
     */
    data class MatchLeague(
        @SerializedName("matches") val matches: List<Any>? = null
    )

    data class Competition(
        @SerializedName("competitionId") var id: String? = null,
        @SerializedName("competitionName") var name: String? = null,
        @SerializedName("competitionNameEn") var nameEn: String? = null,
        @SerializedName("competitionLogo") var logo: String? = null,
        @SerializedName("countryName") var countryName: String? = null,
        @SerializedName("countryNameEn") var countryNameEn: String? = null,
        @SerializedName("categoryName") var categoryName: String? = null,
        @SerializedName("matchCount") var matchCount: Int = 0
    ) {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it, though Gson
         * still fills it.
         */
        @SerializedName("regionName") var regionName: String? = null

        // The JSON key names, as the picker builder reads them.
        fun getCompetitionId() = id
        fun getCompetitionName() = name
        fun getCompetitionNameEn() = nameEn
        fun getCompetitionLogo() = logo
        fun getMatchCount2() = matchCount
    }

    data class Team(
        @SerializedName("teamId") var id: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("nameEn") var nameEn: String? = null,
        @SerializedName("teamLogo") var logo: String? = null,
        @SerializedName("matchCount") var matchCount: Int = 0
    ) {
        fun getTeamId() = id
        fun getTeamLogo() = logo
        fun getMatchCount3() = matchCount
    }
}
