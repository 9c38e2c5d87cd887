/*
 * Gson shapes of a league's detail answer, each field filled from the JSON key named in its
 * SerializedName annotation. The nesting follows the JSON. Result sits on top and holds the intro,
 * the season list, the last champion and the tab switches, and the intro in turn holds the
 * percentage blocks. Fields typed nullable may be missing from the response.
 * LeagueIntroModel.bookmark is the only mutable field, so a follow can be shown on the same
 * object. TeamListResult is not reached from Result and is parsed on its own for the basketball
 * team statistics list, every figure a double.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace: it has no members of its own and groups the nested shapes.
 */
class LeagueInfoResponse {
    /**
     * A league's header and which of its tabs are enabled.
     */
    data class Result(
        @SerializedName("leagueIntro")
        val leagueIntro: LeagueIntroModel,
        @SerializedName("seasonList")
        val seasonList: ArrayList<SeasonListVo>,
        @SerializedName("lastChampionTeam")
        val lastChampionTeam: ChampionTeam?,
        @SerializedName("leagueIntroEnabled")
        val leagueIntroEnabled: Boolean,
        @SerializedName("standingEnabled")
        val standingEnabled: Boolean,
        @SerializedName("knockoutEnabled")
        val knockoutEnabled: Boolean,
        @SerializedName("scheduleMatchEnabled")
        val scheduleMatchEnabled: Boolean,
        @SerializedName("topScorerEnabled")
        val topScorerEnabled: Boolean,
        @SerializedName("playerStatisticsEnabled")
        val playerStatisticsEnabled: Boolean,
        @SerializedName("teamStatisticsEnabled")
        val teamStatisticsEnabled: Boolean,
        @SerializedName("newsEnabled")
        val newsEnabled: Boolean
    )

    /**
     * competitionType is "LEAGUE" or "CUP"; bookmark is flipped in place when the league is
     * followed.
     */
    data class LeagueIntroModel(
        @SerializedName("competitionId")
        val competitionId: String,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("competitionLogo")
        val competitionLogo: String,
        @SerializedName("competitionType")
        val competitionType: String?,
        @SerializedName("countryName")
        val countryName: String,
        @SerializedName("maxPlayer")
        val maxPlayer: String?,
        @SerializedName("avgGoals")
        val avgGoals: Double?,
        @SerializedName("matchPercent")
        val matchPercent: MatchPercent?,
        @SerializedName("seasonCompletionPercentVo")
        val seasonCompletionPercentVo: SeasonCompletionPercentVo?,
        @SerializedName("bookmark")
        var bookmark: Boolean
    )

    /**
     * Share of home wins, draws and away wins, in percent.
     */
    data class MatchPercent(
        @SerializedName("homePercent")
        val homePercent: Double,
        @SerializedName("drawPercent")
        val drawPercent: Double,
        @SerializedName("awayPercent")
        val awayPercent: Double
    )

    /**
     * How far the season has run, in percent; start and end are epoch seconds as text.
     */
    data class SeasonCompletionPercentVo(
        @SerializedName("completionPercent")
        val completionPercent: Double,
        @SerializedName("seasonTimeStart")
        val seasonTimeStart: String,
        @SerializedName("seasonTimeEnd")
        val seasonTimeEnd: String
    )

    /**
     * The last champion team; teamName may be absent while teamLogo is declared non-null.
     */
    data class ChampionTeam(
        @SerializedName("teamName")
        val teamName: String?,
        @SerializedName("teamLogo")
        val teamLogo: String
    )

    /**
     * One season in Result.seasonList; seasonId is nullable, while label and value are required
     * strings.
     */
    data class SeasonListVo(
        @SerializedName("seasonId")
        val seasonId: String?,
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        val value: String
    )

    /**
     * A basketball team's season averages in the league's team statistics.
     */
    data class TeamListResult(
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("teamLogo")
        val teamLogo: String,
        @SerializedName("point")
        val point: Double,
        @SerializedName("pointsAgainst")
        val pointsAgainst: Double,
        @SerializedName("rebound")
        val rebound: Double,
        @SerializedName("assists")
        val assists: Double,
        @SerializedName("blocks")
        val blocks: Double,
        @SerializedName("steals")
        val steals: Double,
        @SerializedName("threePointerMade")
        val threePointerMade: Double,
        @SerializedName("freeThrowsMade")
        val freeThrowsMade: Double,
        @SerializedName("turnOvers")
        val turnOvers: Double,
        @SerializedName("fieldGoalPercent")
        val fieldGoalPercent: Double,
        @SerializedName("threePointerPercent")
        val threePointerPercent: Double,
        @SerializedName("freeThrowPercent")
        val freeThrowPercent: Double
    )
}
