/*
 * Holds the data classes that Gson maps team detail JSON into, nested under TeamDetailResponse.
 * CompetitionBean holds a list of SeasonBean, and BBCompetitionBean holds BBSeasonBean, which
 * reuses PlayerDetail.StageBean for its stages. Each SerializedName matches its property name, so
 * renaming a property in Kotlin keeps the same JSON key.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own and only groups the nested classes, which are referred to as
 * TeamDetailResponse.X.
 */
class TeamDetailResponse {

    /**
     * A competition with its seasons. When it is built in Kotlin without them, competitionSort
     * defaults to null and current to false.
     */
    data class CompetitionBean(
        @SerializedName("competitionId")
        val competitionId: String,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("competitionLogo")
        val competitionLogo: String,
        @SerializedName("seasons")
        val seasons: List<SeasonBean>,
        @SerializedName("type")
        val type: String,
        @SerializedName("competitionSort")
        val competitionSort: Double? = null,
        @SerializedName("current")
        val current: Boolean = false
    ) {
        /**
         * The same list as seasons.
         */
        val seasonList: List<SeasonBean>
            get() = seasons
    }

    /**
     * One season of a competition; year and type are optional and default to null.
     */
    data class SeasonBean(
        @SerializedName("seasonId")
        val seasonId: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("season")
        val season: String,
        @SerializedName("year")
        val year: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("current")
        val current: Boolean = false
    )

    /**
     * A set of boolean switches, one per JSON key, all required with no defaults.
     */
    data class Result(
        @SerializedName("matchFlag")
        val matchFlag: Boolean,
        @SerializedName("playerListFlag")
        val playerListFlag: Boolean,
        @SerializedName("teamDataCountFlag")
        val teamDataCountFlag : Boolean,
        @SerializedName("gaikuo")
        val gaikuo: Boolean,
        @SerializedName("summaryFlag")
        val summaryFlag: Boolean,
        @SerializedName("attack")
        val attack: Boolean,
        @SerializedName("organize")
        val organize: Boolean,
        @SerializedName("defense")
        val defense: Boolean,
        @SerializedName("discipline")
        val discipline: Boolean,
        @SerializedName("pointFlag")
        val pointFlag: Boolean,
        @SerializedName("newsEnabled")
        val newsEnabled: Boolean
    )

    /**
     * Similar to CompetitionBean, but adds a nullable competitionType and has no sort or current
     * fields.
     */
    data class BBCompetitionBean(
        @SerializedName("competitionId")
        val competitionId: String,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("competitionLogo")
        val competitionLogo: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("competitionType")
        val competitionType: String?,
        @SerializedName("seasons")
        val seasons: List<BBSeasonBean>
    )

    /**
     * Unlike SeasonBean, it has a nullable stage list instead of year, type and current.
     */
    data class BBSeasonBean(
        @SerializedName("seasonId")
        val seasonId: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("season")
        val season: String,
        @SerializedName("stageVoList")
        val stageVoList: List<PlayerDetail.StageBean>?
    )

}
