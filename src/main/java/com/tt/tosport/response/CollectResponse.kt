package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Each list in Result may be null. flattenMatches treats a null matchList as empty and keeps
 * order: two days holding leagues of 2, 1 and 3 matches give 6 matches, day by day and league by
 * league. Empty leagues add nothing.
 */
class CollectResponse {
    /**
     * A followed league. The screens also build it by hand from other league rows, so every field
     * has a default and may be null; positional callers fill the slots in this order.
     */
    data class CompetitionVo(
        @SerializedName("competitionId")
        val competitionId: String? = null,
        @SerializedName("competitionName")
        val competitionName: String? = null,
        @SerializedName("competitionLogo")
        val competitionLogo: String? = null,
        @SerializedName("countryName")
        val countryName: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("shortName")
        val shortName: String? = null,
        @SerializedName("currSeasonId")
        val currSeasonId: String? = null,
        @SerializedName("seasonId")
        val seasonId: String? = null,
        @SerializedName("countryId")
        val countryId: String? = null,
        @SerializedName("countryLogo")
        val countryLogo: String? = null,
        @SerializedName("categoryName")
        val categoryName: String? = null,
        @SerializedName("categoryId")
        val categoryId: String? = null
    )

    /**
     * The user's favourites: leagues, teams, and followed matches grouped by day and league.
     */
    data class Result(
        @SerializedName("competitionList")
        val competitionList: List<CompetitionVo>?,
        @SerializedName("teamList")
        val teamList: List<TeamResponse.Result>?,
        @SerializedName("matchList")
        val matchList: List<Bookmark.Result>?
    )
}

/**
 * Every followed match of the result in list order, out of its day and league groups.
 */
fun CollectResponse.Result.flattenMatches(): List<MatchResponse.MatchVo> =
    matchList.orEmpty().flatMap { day -> day.competitionInfos.flatMap { it.matchInfos } }
