/*
 * Holds the Gson models behind the player screens: a player's profile and season totals, the
 * shirt, which tabs to show, football competition statistics, transfers, the competitions and
 * stages a basketball player played in, basketball averages, and basketball box score lines.
 * Result, Jersey and Tab are Parcelize Parcelables, so they can travel in a Bundle such as
 * fragment arguments; the other types are only parsed from JSON and read by the screens. Result
 * reaches its shirt through Jersey, and CompetitionBean reaches its stages through StageBean. Each
 * basketball box score column has two values: a text to display and an Int to sort the rows by.
 */
package com.tt.tosport.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only a namespace for the nested models. The top-level PlayerData typealias points at the nested
 * PlayerDetail.PlayerData, so renaming or moving that class means updating the alias too. The
 * Parcelize plugin builds the Parcelable code only from the properties in each primary
 * constructor. So any field added to Result, Jersey or Tab must be Parcelable or a supported basic
 * type. For example, adding a Statistics property to Result would not build, because Statistics is
 * not Parcelable.
 */
class PlayerDetail {
    /**
     * A player's profile and season totals. It is handed to the player tabs in their arguments.
     */
    @Parcelize
    data class Result(
        @SerializedName("playerId")
        val playerId: String?,
        @SerializedName("playerName")
        val playerName: String,
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamName")
        val teamName: String,
        @SerializedName("teamLogo")
        val teamLogo: String,
        @SerializedName("jersey")
        val jersey: Jersey?,
        @SerializedName("position")
        val position: String?,
        @SerializedName("playerPosition")
        val playerPosition: String,
        @SerializedName("preferredFootName")
        val preferredFootName: String?,
        @SerializedName("nationality")
        val nationality: String?,
        @SerializedName("age")
        val age: Int,
        @SerializedName("height")
        val height: Int?,
        @SerializedName("weight")
        val weight: Int?,
        @SerializedName("birthdayFormat")
        val birthdayFormat: String,
        @SerializedName("contractUntilFormatted")
        val contractUntilFormatted: String,
        @SerializedName("marketValue")
        val marketValue: Long?,
        @SerializedName("marketValueCurrency")
        val marketValueCurrency: String?,
        @SerializedName("goals")
        val goals: Int,
        @SerializedName("assists")
        val assists: Int,
        @SerializedName("minutesPlayed")
        val minutesPlayed: Int,
        @SerializedName("redCards")
        val redCards: Int,
        @SerializedName("yellowCards")
        val yellowCards: Int,
        @SerializedName("shots")
        val shots: Int,
        @SerializedName("shotsOnTarget")
        val shotsOnTarget: Int,
        @SerializedName("dribble")
        val dribble: Int,
        @SerializedName("dribbleSucc")
        val dribbleSucc: Int,
        @SerializedName("clearances")
        val clearances: Int,
        @SerializedName("blockedShots")
        val blockedShots: Int
    ) : Parcelable

    /**
     * A player's shirt: number and its colour (hex without '#'), and the shirt image.
     */
    @Parcelize
    data class Jersey(
        @SerializedName("number")
        val number: String?,
        @SerializedName("numberColor")
        val numberColor: String?,
        @SerializedName("logo")
        val logo: String?
    ) : Parcelable

    /**
     * Which tabs the player screen shows.
     */
    @Parcelize
    data class Tab(
        @SerializedName("data")
        val data: Boolean,
        @SerializedName("attack")
        val attack: Boolean,
        @SerializedName("defense")
        val defense: Boolean,
        @SerializedName("match")
        val match: Boolean,
        @SerializedName("statistic")
        val statistic: Boolean,
        @SerializedName("transfer")
        val transfer: Boolean
    ) : Parcelable

    /**
     * A football player's statistics in one competition; the paired values are shown as
     * "total/accurate".
     */
    data class Statistics(
        @SerializedName("goals")
        val goals: Int,
        @SerializedName("backSum")
        val backSum: Int,
        @SerializedName("penalty")
        val penalty: Int,
        @SerializedName("redCards")
        val redCards: Int,
        @SerializedName("yellowCards")
        val yellowCards: Int,
        @SerializedName("offsides")
        val offsides: Int,
        @SerializedName("shots")
        val shots: Int,
        @SerializedName("shotsOnTarget")
        val shotsOnTarget: Int,
        @SerializedName("assists")
        val assists: Int,
        @SerializedName("passes")
        val passes: Int,
        @SerializedName("passesAccuracy")
        val passesAccuracy: Int,
        @SerializedName("keyPasses")
        val keyPasses: Int,
        @SerializedName("longBalls")
        val longBalls: Int,
        @SerializedName("longBallsAccuracy")
        val longBallsAccuracy: Int,
        @SerializedName("dribble")
        val dribble: Int,
        @SerializedName("crosses")
        val crosses: Int,
        @SerializedName("crossesAccuracy")
        val crossesAccuracy: Int,
        @SerializedName("fouls")
        val fouls: Int,
        @SerializedName("interceptions")
        val interceptions: Int,
        @SerializedName("blockedShots")
        val blockedShots: Int,
        @SerializedName("tackles")
        val tackles: Int,
        @SerializedName("clearances")
        val clearances: Int
    )

    /**
     * A move between clubs; a fee of 0 is not shown.
     */
    data class Transfer(
        @SerializedName("transferTimeFormat")
        val transferTimeFormat: String,
        @SerializedName("fromTeamName")
        val fromTeamName: String,
        @SerializedName("fromTeamLogo")
        val fromTeamLogo: String,
        @SerializedName("toTeamName")
        val toTeamName: String,
        @SerializedName("toTeamLogo")
        val toTeamLogo: String,
        @SerializedName("transferFee")
        val transferFee: Int
    )

    /**
     * A competition a basketball player played in, with its stages.
     */
    data class CompetitionBean(
        @SerializedName("competitionId")
        val competitionId: String,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("competitionLogo")
        val competitionLogo: String,
        @SerializedName("stageVoList")
        val stageVoList: List<StageBean>
    )

    /**
     * One stage in a CompetitionBean's stageVoList, described by its name and its phase. Both are
     * declared non-null strings. Unlike Result, StageBean is not Parcelable, so neither it nor
     * CompetitionBean can go into fragment arguments as they stand.
     */
    data class StageBean(
        @SerializedName("name")
        val name: String,
        @SerializedName("phase")
        val phase: String
    )

    /**
     * A basketball player's averages in a league's player statistics.
     */
    data class BBResult(
        @SerializedName("playerId")
        val playerId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("position")
        val position: String,
        @SerializedName("jerseyNumber")
        val jerseyNumber: String?,
        @SerializedName("playerLogo")
        val playerLogo: String,
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamLogo")
        val teamLogo: String,
        @SerializedName("point")
        val point: Double,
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
        @SerializedName("playedTime")
        val playedTime: Double
    )

    /**
     * A basketball player's line: the shown values as text and a number per column to sort by.
     * isDnp marks a player who did not play; seasonYear and teamName label a season line.
     */
    data class PlayerData(
        @SerializedName("playerName")
        val playerName: String?,
        @SerializedName("teamName")
        val teamName: String?,
        @SerializedName("seasonYear")
        val seasonYear: String?,
        @SerializedName("isDnp")
        val isDnp: Boolean,
        @SerializedName("minutes")
        val minutes: String?,
        @SerializedName("points")
        val points: String?,
        @SerializedName("totalRebounds")
        val totalRebounds: String?,
        @SerializedName("offensiveRebounds")
        val offensiveRebounds: String?,
        @SerializedName("defensiveRebounds")
        val defensiveRebounds: String?,
        @SerializedName("assists")
        val assists: String?,
        @SerializedName("steals")
        val steals: String?,
        @SerializedName("blocks")
        val blocks: String?,
        @SerializedName("turnovers")
        val turnovers: String?,
        @SerializedName("personalFouls")
        val personalFouls: String?,
        @SerializedName("fieldGoalsMade")
        val fieldGoalsMade: String?,
        @SerializedName("freeThrowsMade")
        val freeThrowsMade: String?,
        @SerializedName("threePointersMade")
        val threePointersMade: String?,
        @SerializedName("freeFieldPercentage")
        val freeFieldPercentage: String?,
        @SerializedName("freeThrowPercentage")
        val freeThrowPercentage: String?,
        @SerializedName("threePointPercentage")
        val threePointPercentage: String?,
        @SerializedName("minutesSort")
        val minutesSort: Int,
        @SerializedName("pointsSort")
        val pointsSort: Int,
        @SerializedName("totalReboundsSort")
        val totalReboundsSort: Int,
        @SerializedName("offensiveReboundsSort")
        val offensiveReboundsSort: Int,
        @SerializedName("defensiveReboundsSort")
        val defensiveReboundsSort: Int,
        @SerializedName("assistsSort")
        val assistsSort: Int,
        @SerializedName("stealsSort")
        val stealsSort: Int,
        @SerializedName("blocksSort")
        val blocksSort: Int,
        @SerializedName("turnoversSort")
        val turnoversSort: Int,
        @SerializedName("personalFoulsSort")
        val personalFoulsSort: Int,
        @SerializedName("fieldGoalsMadeSort")
        val fieldGoalsMadeSort: Int,
        @SerializedName("freeThrowsMadeSort")
        val freeThrowsMadeSort: Int,
        @SerializedName("threePointersMadeSort")
        val threePointersMadeSort: Int,
        @SerializedName("freeFieldPercentageSort")
        val freeFieldPercentageSort: Int,
        @SerializedName("freeThrowPercentageSort")
        val freeThrowPercentageSort: Int,
        @SerializedName("threePointPercentageSort")
        val threePointPercentageSort: Int
    )
}
